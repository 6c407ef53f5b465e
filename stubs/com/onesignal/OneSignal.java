// Stand-in for the OneSignal push SDK: a real push needs an app id and Google's and OneSignal's
// servers. It keeps the click listeners and lets a run deliver a tapped notification to them.
package com.onesignal;

import android.content.Context;

import com.onesignal.notifications.INotification;
import com.onesignal.notifications.INotificationClickListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class OneSignal {
    private static final Notifications NOTIFICATIONS = new Notifications();

    /** Starts the SDK for this app; a new start drops the listeners of an earlier one. */
    public static void initWithContext(Context context, String appId) {
        NOTIFICATIONS.listeners.clear();
    }

    public static Notifications getNotifications() {
        return NOTIFICATIONS;
    }

    /** Delivers a tap on a notification to every registered click listener. */
    public static void tapNotification(String notificationId, String title, String body,
                                       String bigPicture, JSONObject additionalData) {
        INotification notification = new INotification() {
            public JSONObject getAdditionalData() { return additionalData; }
            public String getNotificationId() { return notificationId; }
            public String getTitle() { return title; }
            public String getBody() { return body; }
            public String getBigPicture() { return bigPicture; }
        };
        for (INotificationClickListener listener : new ArrayList<>(NOTIFICATIONS.listeners)) {
            listener.onClick(() -> notification);
        }
    }

    public static final class Notifications {
        private final List<INotificationClickListener> listeners = new ArrayList<>();

        public void addClickListener(INotificationClickListener listener) {
            listeners.add(listener);
        }
    }
}
