/*
 * Checks the notification history screen against rows written straight into the app's database
 * before the activity starts. Each test saves items through save(), which backdates their received
 * time. It then builds the activity and forces a layout with laidOut() so that view holders exist,
 * and reads row text through text(). The tests cover the empty state, the time-ago labels and
 * their bucket edges, the read and unread status text and colour, and which screen a tapped row
 * opens.
 */
package com.example.aioeprep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.item.NotificationHistoryItem;
import com.example.util.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The history screen over the saved notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryTest {
    /**
     * emptyHistoryShowsTheNoDataView relies on this handler's database holding no rows when a test
     * begins.
     */
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    private void save(String title, String body, String link, long agoMillis) {
        // The notification id is built from the title, so each distinct title gives its own id;
        // the three empty strings fill the item's remaining fields.
        NotificationHistoryItem item = new NotificationHistoryItem("id-" + title, title, body, "", link, "", "");
        // receivedAt is set to now minus agoMillis, so agoMillis 90_000 is a minute and a half
        // before the screen formats it, and the row shows "1 minutes ago".
        item.setReceivedAt(System.currentTimeMillis() - agoMillis);
        db.addNotification(item);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Idling the main looper first lets work posted to the main thread run before the list is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // A 1000 x 10000 layout is tall enough for every row these tests save, up to eight, to get
        // a bound holder; findViewHolderForAdapterPosition returns null for a row that is not laid
        // out.
        list.layout(0, 0, 1000, 10000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Throws NullPointerException when the position has no laid-out holder, so laidOut must
        // run before this.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void emptyHistoryShowsTheNoDataView() {
        NotificationHistoryActivity activity = Robolectric.setupActivity(NotificationHistoryActivity.class);

        // With no saved rows the no-data view shows, while the list and the progress indicator are
        // both hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvNotificationHistory).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_home).getVisibility());
    }

    @Test
    public void rowsShowTimeAgoAndStatusAndATapMarksReadAndOpensByTheRule() {
        // A 121-character body with a link that has no scheme; saved 0 ms ago it is the newest row
        // and lands at position 0.
        save("long", "x".repeat(121), "example.com", 0);
        save("short", "Short", "example.com/s", 90_000);
        Browser.install(RuntimeEnvironment.getApplication());
        ActivityController<NotificationHistoryActivity> controller =
                Robolectric.buildActivity(NotificationHistoryActivity.class).setup();
        RecyclerView list = laidOut(controller.get().findViewById(R.id.rvNotificationHistory));

        assertEquals(View.GONE, controller.get().findViewById(R.id.llNoData).getVisibility());
        assertEquals("long", text(list, 0, R.id.tvNotificationTitle));
        assertEquals("Just now", text(list, 0, R.id.tvNotificationTime));
        assertEquals("1 minutes ago", text(list, 1, R.id.tvNotificationTime));
        TextView status = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNotificationStatus);
        assertEquals("Unread", status.getText().toString());
        // The unread label is checked against the exact opaque ARGB colour the row sets, not just
        // its text.
        assertEquals(0xFFE65100, status.getCurrentTextColor());

        // Tapping the long-bodied row starts the detail screen with that row's database id and
        // marks it read; get(0) is the newest row, the one at position 0.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(db.getAllNotifications().get(0).getId(), detail.getIntExtra("notification_id", -1));
        assertTrue(db.getAllNotifications().get(0).isRead());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://example.com/s", shadowOf(controller.get()).getNextStartedActivity().getDataString());

        // Statuses are read again only after a pause, a resume and a fresh layout.
        controller.pause().resume();
        laidOut(list);
        // Position 1, the short row tapped second, now reads Read, so a tap marks a row read
        // whichever screen it opens.
        status = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvNotificationStatus);
        assertEquals("Read", status.getText().toString());
        assertEquals(0xFF616161, status.getCurrentTextColor());
    }

    @Test
    public void timeAgoBucketsAtTheirEdges() {
        // Each pair straddles a bucket edge by one second: a minute (59 s, 61 s), an hour, a day
        // and a week; using the millis as titles keeps the ids distinct.
        long[] ago = {59_000, 61_000, 3_599_000, 3_601_000, 86_399_000, 86_401_000, 604_799_000, 604_801_000};
        for (long millis : ago) {
            save(String.valueOf(millis), "", "", millis);
        }
        RecyclerView list = laidOut(Robolectric.setupActivity(NotificationHistoryActivity.class)
                .findViewById(R.id.rvNotificationHistory));

        // Rows come newest first, in the order of the array; the counts are floored, so 3_599_000
        // ms (59.98 minutes) shows "59 minutes ago" and 86_399_000 ms (23.99 hours) shows "23
        // hours ago".
        String[] expected = {"Just now", "1 minutes ago", "59 minutes ago", "1 hours ago", "23 hours ago",
                "1 days ago", "6 days ago"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(list, i, R.id.tvNotificationTime));
        }
        // From a week on the label becomes a date: a word, two digits, a comma and a four-digit
        // year.
        assertTrue(text(list, 7, R.id.tvNotificationTime).matches("\\w+ \\d\\d, \\d{4}"));
    }
}
