/*
 * Checks that PDFShow turns a PDF page into an image scaled to the screen width and lays the saved
 * user e-mail over it as a translucent, rotated grid of text. The PDF engine shadow reports one
 * 612 x 792 page and draws nothing onto the bitmap, and the test treats every non-white pixel as
 * watermark. The test stores the e-mail in preferences and writes a minimal file. It then calls
 * displayFromFile for page 0 and scans the resulting bitmap for the watermark's colour and
 * placement.
 */
package com.example.aioeprep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfProcessor;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;

/** A PDF page shown with the user's e-mail as a watermark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PdfShowTest.BlankPdfEngine.class)
public class PdfShowTest {

    /** Stands for the device's PDF engine, which Robolectric lacks: one blank 612 x 792 page. */
    @Implements(value = PdfProcessor.class, isInAndroidSdk = false)
    public static class BlankPdfEngine {
        /**
         * Accepts any input without parsing it, so the file's bytes never matter.
         */
        @Implementation
        protected void create(ParcelFileDescriptor input, android.graphics.pdf.LoadParams params) {
        }

        @Implementation
        protected int getNumPages() {
            // A single page, so page 0 is the only valid index.
            return 1;
        }

        @Implementation
        protected int getPageWidth(int page) {
            // Together with the height, this gives the aspect ratio checked in the test: height
            // equals width * 792 / 612.
            return 612;
        }

        @Implementation
        protected int getPageHeight(int page) {
            return 792;
        }

        @Implementation
        protected void retainPage(int page) {
        }

        @Implementation
        protected void releasePage(int page) {
        }

        /**
         * Leaves the bitmap untouched, so only the screen's own drawing can change its pixels.
         */
        @Implementation
        protected void renderPage(int page, Bitmap bitmap, android.graphics.Rect clip, android.graphics.Matrix m,
                                  android.graphics.pdf.RenderParams params, boolean forPrinting) {
        }

        @Implementation
        protected void ensurePdfDestroyed() {
        }
    }

    @Test
    public void pageShowsTheEmailAsARotatedTranslucentGrid() throws Exception {
        // The e-mail must be in the "app" preferences under "user_email" before the activity is
        // built; commit() writes it synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putString("user_email", "student@example.com").commit();
        File pdf = File.createTempFile("doc", ".pdf");
        // Only a header and an end marker, because the engine shadow never reads the file.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        PDFShow screen = Robolectric.buildActivity(PDFShow.class).setup().get();

        screen.displayFromFile(pdf, 0);

        // The page image is expected to be the first child of the content root.
        ImageView view = (ImageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap page = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int width = page.getWidth(), height = page.getHeight();
        // The text size is 5% of the screen height; the probe radii below are scaled by it.
        float textSize = screen.getResources().getDisplayMetrics().heightPixels * 0.05f;
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, width);
        // Integer division: a width of 1080 gives 1080 * 792 / 612 = 1397.
        assertEquals(width * 792 / 612, height);
        // #36454F at alpha 51 over white; antialiased edges are lighter, nothing is darker.
        int darkest = Color.WHITE;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Keeps the pixel with the lowest red channel, which is the most fully covered
                // watermark pixel.
                darkest = Color.red(page.getPixel(x, y)) < Color.red(darkest) ? page.getPixel(x, y) : darkest;
            }
        }
        // #36454F at alpha 51 (0.2) over white: red 255 - (255 - 54) * 0.2 = 214.8, green 255 -
        // (255 - 69) * 0.2 = 217.8 and blue 255 - (255 - 79) * 0.2 = 219.8, each within 2.
        assertEquals(215, Color.red(darkest), 2);
        assertEquals(218, Color.green(darkest), 2);
        assertEquals(220, Color.blue(darkest), 2);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Probes the centre of each of the nine cells of a 3 x 3 grid; column 0's centre
                // is at width / 6, and each probe needs ink within one text size.
                assertTrue("cell " + row + "," + col, marked(page, width * (col + 0.5f) / 3, height * (row + 0.5f) / 3, textSize));
            }
        }
        // Turned 45 degrees: above and below the middle cell's baseline, beyond the height of a line.
        assertTrue(marked(page, width / 2f + textSize * 2, height / 2f - textSize * 2, textSize / 2));
        // The mirror probe, down and to the left of the centre by the same offset; both must hit.
        assertTrue(marked(page, width / 2f - textSize * 2, height / 2f + textSize * 2, textSize / 2));
    }

    private static boolean marked(Bitmap page, float cx, float cy, float radius) {
        // The box runs from the truncated lower bound up to and including the upper bound;
        // Bitmap.getPixel throws IllegalArgumentException outside the bitmap, so each probe must
        // stay inside it.
        for (int y = (int) (cy - radius); y <= cy + radius; y++) {
            for (int x = (int) (cx - radius); x <= cx + radius; x++) {
                // Any pixel that is not exactly white counts, faint antialiased edges included.
                if (page.getPixel(x, y) != Color.WHITE) {
                    return true;
                }
            }
        }
        return false;
    }
}
