// Stand-in for the OneSignal SDK's click event (see OneSignal.java).
package com.onesignal.notifications;

public interface INotificationClickEvent {
    INotification getNotification();
}
