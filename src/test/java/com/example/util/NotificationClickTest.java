/*
 * Drives the app's OneSignal click handling through OneSignal.tapNotification, then checks which
 * screen each tap opens and what it saves to the history database. A tap whose data has a post id
 * opens the splash screen and saves nothing. Other taps are saved first. A body of at most 120
 * characters with a link that an installed browser can take opens that link. The rest open the
 * detail screen of the saved row, falling back to the splash screen when the row cannot be found
 * or there is no data. The last test covers the notification-on preference kept by MyApplication.
 */
package com.example.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.aioeprep.Browser;
import com.example.aioeprep.NotificationDetailActivity;
import com.example.aioeprep.SplashActivity;
import com.example.item.NotificationHistoryItem;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Start-up, the notification preference and the routing of tapped notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickTest {
    /**
     * 121 characters, one past the 120 that still counts as short in the browser test.
     */
    private static final String LONG_BODY = "x".repeat(121);

    /**
     * The intents that taps start are read back from this application's shadow.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private Intent tap(String id, String body, String data) throws Exception {
        // A null data string passes a null JSONObject, the no-data case.
        OneSignal.tapNotification(id, "Title", body, "", data == null ? null : new JSONObject(data));
        // getNextStartedActivity removes the intent it returns, so each tap reads only its own, or
        // null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private List<NotificationHistoryItem> history() {
        // A new handler reads the same database; rows come back newest first.
        return new DatabaseHandler(app).getAllNotifications();
    }

    @Test
    public void tapWithPostOpensSplashWithThePostAndSavesNothing() throws Exception {
        Intent intent = tap("n1", "Body", "{\"post_id\":\"42\",\"type\":\"quiz\",\"post_title\":\"Post\"}");

        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("id"));
        assertEquals("quiz", intent.getStringExtra("type"));
        assertEquals("Post", intent.getStringExtra("title"));
        // A tap that carries a post id opens the post through the splash screen and adds no row.
        assertTrue(history().isEmpty());
    }

    @Test
    public void shortBodyWithLinkIsSavedAndOpensTheBrowserOnTheHttpsLink() throws Exception {
        Browser.install(app);

        Intent intent = tap("n2", "x".repeat(120), "{\"external_link\":\" example.com/a \"}");

        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());
        assertEquals(1, history().size());
        assertEquals("n2", history().get(0).getNotificationId());
        // The row is saved unread even though the link was opened.
        assertFalse(history().get(0).isRead());
    }

    @Test
    public void linkNoAppTakesOrLongBodyOpensTheDetailOfTheSavedRowAlsoWithoutAOneSignalId() throws Exception {
        // No browser is installed in this test, so the link has no app to take it and the tap
        // opens the detail screen instead.
        Intent unhandled = tap("n3", "Short", "{\"external_link\":\"example.com\"}");
        Intent longBody = tap("n4", LONG_BODY, "{\"external_link\":\"example.com\"}");
        // A null OneSignal id and an external_link of "false" are still saved; "false" counts as
        // having no link.
        Intent noId = tap(null, LONG_BODY, "{\"external_link\":\"false\"}");

        List<NotificationHistoryItem> rows = history();
        assertEquals(3, rows.size());
        assertEquals(NotificationDetailActivity.class.getName(), unhandled.getComponent().getClassName());
        // The first of the three taps is the oldest row, at index 2.
        assertEquals(rows.get(2).getId(), unhandled.getIntExtra("notification_id", -1));
        assertEquals(NotificationDetailActivity.class.getName(), longBody.getComponent().getClassName());
        assertEquals(rows.get(1).getId(), longBody.getIntExtra("notification_id", -1));
        assertEquals(NotificationDetailActivity.class.getName(), noId.getComponent().getClassName());
        assertEquals(rows.get(0).getId(), noId.getIntExtra("notification_id", -1));
    }

    @Test
    public void rowNotFoundOrNoDataOpensSplash() throws Exception {
        // A folder where the history's database belongs: nothing can be saved or found.
        assertTrue(app.getDatabasePath("app_history.db").mkdirs());
        // With a folder where the database file should be, the row can be neither saved nor found,
        // so the tap opens the splash screen.
        Intent notFound = tap("n6", LONG_BODY, "{\"external_link\":\"false\"}");
        // With no data at all the splash screen opens with no extras.
        Intent noData = tap("n5", "Body", null);

        assertEquals(SplashActivity.class.getName(), notFound.getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), noData.getComponent().getClassName());
        assertNull(noData.getExtras());
    }

    @Test
    public void notificationPreferenceIsTrueUntilFalseIsSaved() {
        // Nothing has been saved yet, so the preference reads true by default.
        assertTrue(app.getNotification());
        app.saveIsNotification(false);
        assertFalse(app.getNotification());
        app.saveIsNotification(true);
        assertTrue(app.getNotification());
    }
}
