package com.example.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.example.aioeprep.NotificationDetailActivity;
import com.example.aioeprep.SplashActivity;
import com.example.item.NotificationHistoryItem;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds the app-wide singleton plus startup SDK setup, the notification on/off preference, and
 * routing for notification clicks.
 */
public class MyApplication extends Application {
    private static MyApplication mInstance;
    public SharedPreferences preferences;
    public String prefName = "app";

    /**
     * The framework constructs the Application before any other component, so getInstance()
     * returns this object from then on and null only before that.
     */
    public MyApplication() {
        mInstance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can load before onCreate and
        // any provider start-up.
        MultiDex.install(this);
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        AudienceNetworkAds.initialize(this);
        
        MobileAds.initialize(this, initializationStatus -> {
        });
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        OneSignal.getNotifications().addClickListener(new MyApplication.NotificationExtenderExample());
        
        // Perform integrity check on app startup
        performStartupIntegrityCheck();
    }
    
    /**
     * Performs integrity checks when the app starts.
     */
    private void performStartupIntegrityCheck() {
        // Check local integrity
        if (!AppIntegrityChecker.verifyLocalIntegrity()) {
            // Both checks only log; startup continues whatever they return.
            android.util.Log.e("AppIntegrity", "Local integrity check failed on startup");
        }
        
        // Check if device is rooted (log but don't block)
        if (RootDetector.isDeviceRooted(this)) {
            android.util.Log.w("AppIntegrity", "Device appears to be rooted");
        }
    }

    public void saveIsNotification(boolean isNotification) {
        preferences = getSharedPreferences(prefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IsNotification", isNotification);
        editor.apply();
    }

    public boolean getNotification() {
        preferences = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Defaults to true, so notifications count as enabled until false has been saved.
        return preferences.getBoolean("IsNotification", true);
    }

    // Notification Click Event
    class NotificationExtenderExample implements INotificationClickListener {
        @Override
        public void onClick(INotificationClickEvent result) {
            // Routing: a post_id other than "" or "0" opens SplashActivity with that post;
            // otherwise the click is saved to history and then opened in a browser or the detail
            // page. Missing additional data opens SplashActivity with no extras.
            JSONObject data = result.getNotification().getAdditionalData();

            if (data != null) {
                String id = data.optString("post_id", "");
                String type = data.optString("type", "");
                String titleName = data.optString("post_title", "");
                String externalLink = data.optString("external_link", ""); // Extract external link
                
                // The history key falls back to the current time in milliseconds when OneSignal
                // gives no id; the detail page looks the saved row up by the same key.
                final String notificationId = result.getNotification().getNotificationId() != null ? result.getNotification().getNotificationId() : String.valueOf(System.currentTimeMillis());
                final String notificationTitle = result.getNotification().getTitle() != null ? result.getNotification().getTitle() : "";
                final String notificationBody = result.getNotification().getBody() != null ? result.getNotification().getBody() : "";
                final String notificationImage = result.getNotification().getBigPicture() != null ? result.getNotification().getBigPicture() : "";
                
                // Save notification to history only when it has no post_id
                if (id == null || id.isEmpty() || id.equals("0")) {
                    try {
                        DatabaseHandler db = new DatabaseHandler(MyApplication.this);
                        // The title falls back to post_title when the notification title is empty.
                        NotificationHistoryItem notificationItem = new NotificationHistoryItem(
                            notificationId,
                            notificationTitle.isEmpty() ? titleName : notificationTitle,
                            notificationBody,
                            notificationImage,
                            externalLink, // Store external link in notification history
                            id,
                            type
                        );
                        db.addNotification(notificationItem);
                    } catch (Exception e) {
                        Log.e("NotificationHistory", "Failed to save notification: " + e.getMessage());
                    }
                }
                
                if (!id.equals("") && !id.equals("0")) {
                    // Has post_id: open post activity
                    Intent intent = new Intent(MyApplication.this, SplashActivity.class);
                    // Needed because startActivity is called on the Application context rather
                    // than an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("title", titleName);
                    startActivity(intent);
                } else {
                    // No post_id: check body length and link presence
                    // Rule: Short body + link → Open browser
                    // Otherwise → Open detail page
                    boolean isLongBody = notificationBody != null && notificationBody.length() > 120;
                    // A blank value or the literal string "false" means no link.
                    boolean hasLink = !externalLink.equals("false") && !externalLink.trim().isEmpty();
                    
                    Log.d("NotificationClick", "Body length: " + (notificationBody != null ? notificationBody.length() : 0) + 
                          ", isLongBody: " + isLongBody + ", hasLink: " + hasLink);
                    
                    if (hasLink && !isLongBody) {
                        // Short body with link → Open browser
                        Log.d("NotificationClick", "Opening browser for short body with link");
                        try {
                            String normalizedUrl = normalizeUrl(externalLink);
                            Uri uri = Uri.parse(normalizedUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(uri);
                            
                            PackageManager packageManager = getPackageManager();
                            // Without this check, a URI that no installed app handles would throw
                            // instead of falling back to the detail page.
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent);
                            } else {
                                // External app cannot handle this link → Open detail page
                                Log.w("NotificationClick", "No app can handle URL: " + externalLink + ", opening notification detail");
                                openNotificationDetailPage(notificationId);
                            }
                        } catch (Exception e) {
                            Log.e("NotificationClick", "Error opening URL: " + externalLink, e);
                            openNotificationDetailPage(notificationId);
                        }
                    } else {
                        // Long body OR no link → Open detail page
                        Log.d("NotificationClick", "Opening detail page - isLongBody: " + isLongBody + ", hasLink: " + hasLink);
                        openNotificationDetailPage(notificationId);
                    }
                }

            } else {
                // No additional data: only bring the app up, with no post extras.
                Intent intent = new Intent(MyApplication.this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        /**
         * Normalize URL by adding https:// scheme if missing.
         * 
         * @param url Raw URL string from notification additionalData
         * @return Normalized URL with https:// scheme if needed
         */
        private String normalizeUrl(String url) {
            // Null or blank input comes back unchanged and is not prefixed.
            if (url == null || url.trim().isEmpty()) {
                return url;
            }
            
            String trimmedUrl = url.trim();
            
            // Check if URL already has http:// or https:// scheme
            if (trimmedUrl.startsWith("http://") || trimmedUrl.startsWith("https://")) {
                return trimmedUrl;
            }
            
            // Add https:// prefix to make it a valid URI
            return "https://" + trimmedUrl;
        }
        
        /**
         * Open notification detail page for long notifications or when no link exists.
         * 
         * @param notificationId OneSignal notification ID, or the history key that stands for it
         */
        private void openNotificationDetailPage(String notificationId) {
            // This scans every history row for a matching history key and passes that row's
            // integer database id as "notification_id". No match, or any exception, falls back to
            // SplashActivity.
            try {
                DatabaseHandler db = new DatabaseHandler(MyApplication.this);
                List<NotificationHistoryItem> notifications = db.getAllNotifications();
                
                // Find notification by notificationId to get its database ID
                for (NotificationHistoryItem item : notifications) {
                    if (item.getNotificationId() != null && item.getNotificationId().equals(notificationId)) {
                        int databaseId = item.getId();
                        
                        Intent detailIntent = new Intent(MyApplication.this, NotificationDetailActivity.class);
                        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        detailIntent.putExtra("notification_id", databaseId);
                        startActivity(detailIntent);
                        return;
                    }
                }
                
                // Notification not found in database: log and open main activity as fallback
                Log.w("NotificationClick", "Notification not found in database: " + notificationId);
                Intent intent = new Intent(MyApplication.this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                Log.e("NotificationClick", "Error opening notification detail page", e);
                // Fallback: Open main activity
                Intent intent = new Intent(MyApplication.this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }
}
