// Stand-in for the OneSignal SDK's notification (see OneSignal.java).
package com.onesignal.notifications;

import org.json.JSONObject;

public interface INotification {
    JSONObject getAdditionalData();

    String getNotificationId();

    String getTitle();

    String getBody();

    String getBigPicture();
}
