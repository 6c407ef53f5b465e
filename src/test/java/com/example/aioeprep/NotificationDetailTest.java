/*
 * Robolectric tests for the notification detail screen. Each test inserts a row, opens the
 * activity on that row's id and checks the views. The first test serves a small PNG from a
 * MockWebServer, checks that the image loads, that the row is marked read, and that the button
 * starts a view Intent for an https URL. The second checks that no image and a "false" link leave
 * both views hidden.
 */
package com.example.aioeprep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.aioeprep.databinding.ActivityNotificationDetailBinding;
import com.example.item.NotificationHistoryItem;
import com.example.util.DatabaseHandler;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** The detail screen of one saved notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailTest {
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    /**
     * getAllNotifications is newest first, so element 0 is the row just added.
     */
    private NotificationDetailActivity open(String image, String link) {
        db.addNotification(new NotificationHistoryItem("n", "Exam news", "Body text", image, link, "", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class)
                .putExtra("notification_id", db.getAllNotifications().get(0).getId());
        return Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedRowWithItsImageMarksItReadAndOpensItsLink() throws Exception {
        MockWebServer server = new MockWebServer();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 x 3 PNG; its width of 4 is what the drawable check below expects.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        NotificationDetailActivity activity = open(server.url("/image.png").toString(), "example.com/news");
        ActivityNotificationDetailBinding view = ActivityNotificationDetailBinding.bind(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        assertEquals("Exam news", view.tvNotificationTitle.getText().toString());
        assertEquals("Body text", view.tvNotificationMessage.getText().toString());
        assertTrue(view.tvNotificationTime.getText().length() > 0);
        // Polls up to 100 times at 50 ms, about five seconds, for the background download, running
        // the main looper each time so the posted setImageBitmap takes effect.
        for (int i = 0; i < 100 && view.ivNotificationImage.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, view.ivNotificationImage.getVisibility());
        assertEquals(4, view.ivNotificationImage.getDrawable().getIntrinsicWidth());
        server.shutdown();
        // Read back from the database, since the activity's own item is not updated when the row
        // is marked read.
        assertTrue(db.getAllNotifications().get(0).isRead());

        assertEquals(View.VISIBLE, view.btnOpenLink.getVisibility());
        view.btnOpenLink.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/news", browser.getDataString());
    }

    @Test
    public void noLinkAndNoImageHideTheirViews() {
        // An empty image and the literal "false" link both take the branches that leave their
        // views hidden.
        NotificationDetailActivity activity = open("", "false");

        assertEquals(View.GONE, activity.findViewById(R.id.btnOpenLink).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivNotificationImage).getVisibility());
    }
}
