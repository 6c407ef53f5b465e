/*
 * Binds a list of notification history items to list rows, showing each item's title, message,
 * relative received time and read or unread label. Tapping a row first marks an unread item as
 * read, both in the database and on the in-memory item, and then opens either the external link in
 * another app or the detail screen. The choice depends on the message length and the link value.
 * getTimeAgo and normalizeUrl supply the time text and the link form used along that path.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aioeprep.NotificationDetailActivity;
import com.example.aioeprep.R;
import com.example.item.NotificationHistoryItem;
import com.example.util.DatabaseHandler;
import com.example.util.Method;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationHistoryAdapter extends RecyclerView.Adapter<NotificationHistoryAdapter.ViewHolder> {

    Activity activity;
    /**
     * The list is kept by reference. getItemCount reports zero rows when it is null.
     */
    List<NotificationHistoryItem> notificationList;
    Method method;

    public NotificationHistoryAdapter(Activity activity, List<NotificationHistoryItem> notificationList) {
        this.activity = activity;
        this.notificationList = notificationList;
        this.method = new Method(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to the parent up to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_notification_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationHistoryItem notification = notificationList.get(position);

        // A null title or message is replaced with an empty string before display.
        holder.tvTitle.setText(notification.getTitle() != null ? notification.getTitle() : "");
        holder.tvMessage.setText(notification.getMessage() != null ? notification.getMessage() : "");

        // Format time
        long receivedAt = notification.getReceivedAt();
        String timeAgo = getTimeAgo(receivedAt);
        holder.tvTime.setText(timeAgo);

        // Set read/unread status
        if (notification.isRead()) {
            holder.tvStatus.setText(activity.getString(R.string.read));
            holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.home_by_author));
        } else {
            holder.tvStatus.setText(activity.getString(R.string.unread));
            holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.app_bg_orange));
        }

        // Click behavior: mark as read, open the external link in a browser for short bodies with a link; otherwise open detail
        holder.itemView.setOnClickListener(v -> {
            // Mark as read first
            if (!notification.isRead()) {
                // A new DatabaseHandler is created per click to persist the read state by id.
                DatabaseHandler db = new DatabaseHandler(activity);
                db.markAsRead(notification.getId());
                // The in-memory item is stamped with the current time, and notifyItemChanged asks
                // the list to rebind this row, so the label can change without reloading the list.
                notification.setReadAt(System.currentTimeMillis());
                notifyItemChanged(position);
            }

            // Determine if body is long (more than 120 characters)
            String body = notification.getMessage();
            // Exactly 120 characters still counts as short, and so does a null body.
            boolean isLongBody = body != null && body.length() > 120;
            
            // Determine if link exists
            boolean hasLink = notification.getExternalLink() != null && 
                    !notification.getExternalLink().isEmpty() && 
                    !notification.getExternalLink().equals("false");

            Log.d("NotificationHistory", "Click - Body length: " + (body != null ? body.length() : 0) + 
                    ", isLongBody: " + isLongBody + ", hasLink: " + hasLink);

            if (hasLink && !isLongBody) {
                // Short body + link = open browser
                Log.d("NotificationHistory", "Opening browser for short body with link");
                try {
                    // Adding a scheme when one is missing lets the ACTION_VIEW intent match apps
                    // that handle web URIs.
                    String url = normalizeUrl(notification.getExternalLink());
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // resolveActivity returns null when no installed app can handle the URI, so
                    // that case also falls back to the detail screen.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    } else {
                        Log.w("NotificationHistory", "No app can handle URL: " + notification.getExternalLink());
                        // Fallback to detail page if no browser available
                        Intent detailIntent = new Intent(activity, NotificationDetailActivity.class);
                        // The detail screen receives only the notification id, under the
                        // "notification_id" extra.
                        detailIntent.putExtra("notification_id", notification.getId());
                        activity.startActivity(detailIntent);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or launching the link is logged, and the detail
                    // screen opens instead, so a tap with a link still leads to a screen.
                    Log.e("NotificationHistory", "Error opening URL: " + notification.getExternalLink(), e);
                    // Fallback to detail page on error
                    Intent detailIntent = new Intent(activity, NotificationDetailActivity.class);
                    detailIntent.putExtra("notification_id", notification.getId());
                    activity.startActivity(detailIntent);
                }
            } else {
                // Long body OR no link = open detail page
                Log.d("NotificationHistory", "Opening detail page - isLongBody: " + isLongBody + ", hasLink: " + hasLink);
                Intent intent = new Intent(activity, NotificationDetailActivity.class);
                intent.putExtra("notification_id", notification.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationList != null ? notificationList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvMessage, tvTime, tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // The four text views are looked up once per holder and reused on every rebind.
            tvTitle = itemView.findViewById(R.id.tvNotificationTitle);
            tvMessage = itemView.findViewById(R.id.tvNotificationMessage);
            tvTime = itemView.findViewById(R.id.tvNotificationTime);
            tvStatus = itemView.findViewById(R.id.tvNotificationStatus);
        }
    }

    public static String normalizeUrl(String url) {
        if (url == null) return null;
        String trimmed = url.trim();
        // Whitespace-only input is returned as given, untrimmed. Null is returned as null.
        if (trimmed.isEmpty()) return url;
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return trimmed;
        return "https://" + trimmed;
    }
    
    /**
     * Picks the largest unit below a week, with integer division rounding down. A diff of
     * 5,399,999 ms gives "1" hour, and 7,200,000 ms gives "2". A timestamp in the future makes
     * diff negative, which falls into "just now". Seven days or more shows the date in the default
     * locale.
     */
    private String getTimeAgo(long timestamp) {
        long now = System.currentTimeMillis();
        long diff = now - timestamp;
        
        if (diff < 60000) { // Less than 1 minute
            return activity.getString(R.string.just_now);
        } else if (diff < 3600000) { // Less than 1 hour
            long minutes = diff / 60000;
            return minutes + " " + activity.getString(R.string.minutes_ago);
        } else if (diff < 86400000) { // Less than 1 day
            long hours = diff / 3600000;
            return hours + " " + activity.getString(R.string.hours_ago);
        } else if (diff < 604800000) { // Less than 1 week
            long days = diff / 86400000;
            return days + " " + activity.getString(R.string.days_ago);
        } else {
            // Show date for older notifications
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            return sdf.format(new Date(timestamp));
        }
    }
}
