// Stand-in for the OneSignal SDK's click listener (see OneSignal.java).
package com.onesignal.notifications;

public interface INotificationClickListener {
    void onClick(INotificationClickEvent event);
}
