// Stand-in for JPush's cn.jpush.android.api.NotificationMessage (a push notification; extras are a JSON string).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
