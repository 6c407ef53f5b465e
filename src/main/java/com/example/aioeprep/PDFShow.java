/*
 * Renders one page of a PDF file to a bitmap as wide as the screen, draws the user's e-mail nine
 * times across it, and shows the result in a bare ImageView. onCreate shows page 0 of the file
 * path in the "file" extra, and does nothing when that extra is absent.
 */
package com.example.aioeprep;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.util.Method;

import java.io.File;

/**
 * Shows one page of the PDF named by the "file" extra, with the user's e-mail drawn over it as a
 * watermark: a 3 x 3 grid, colour #36454F at alpha 51, turned 45 degrees, text 5% of the screen
 * height (the markers AppIntegrityChecker hashes).
 */
public class PDFShow extends AppCompatActivity {
    private ImageView pdfView;
    private Method method;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdfView = new ImageView(this);
        pdfView.setAdjustViewBounds(true);
        setContentView(pdfView);
        method = new Method(this);
        String path = getIntent().getStringExtra("file");
        if (path != null) {
            displayFromFile(new File(path), 0);
        }
    }

    /**
     * The try-with-resources closes the page, then the renderer, then the descriptor. Any error,
     * such as a missing file or a page index out of range, is only logged, and the view keeps what
     * it showed before.
     */
    public void displayFromFile(File file, int page) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd);
             PdfRenderer.Page pdfPage = renderer.openPage(page)) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            // Keeps the page's aspect ratio. Multiplying before dividing keeps integer precision:
            // width 1080 and a 612 x 792 page give 1080 * 792 / 612 = 1397.
            int height = width * pdfPage.getHeight() / pdfPage.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The page is rendered onto white, because parts of the page that draw nothing would
            // otherwise stay transparent.
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#36454F"));
            // Set after setColor, because parseColor returns an opaque colour; 51 of 255 is 20%
            // opacity.
            paint.setAlpha(51);
            paint.setTextSize(metrics.heightPixels * 0.05f);
            paint.setTextAlign(Paint.Align.CENTER);
            String email = method.getUserEmail();
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    // Cell centres: columns 0, 1 and 2 give x = width/6, width/2 and 5*width/6,
                    // and rows do the same with height.
                    float x = width * (col + 0.5f) / 3f;
                    float y = height * (row + 0.5f) / 3f;
                    // save and restore keep each 45-degree turn around its own centre, so the
                    // rotations do not pile up from cell to cell.
                    canvas.save();
                    canvas.rotate(-45, x, y);
                    canvas.drawText(email, x, y, paint);
                    canvas.restore();
                }
            }
            pdfView.setImageBitmap(bitmap);
        } catch (Exception e) {
            Log.e("PDFShow", "Could not show page " + page + " of " + file, e);
        }
    }
}
