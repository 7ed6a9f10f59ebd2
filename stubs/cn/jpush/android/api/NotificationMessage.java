// Stand-in for JPush's NotificationMessage, a plain stand-in so the app's code can run: the fields
// of a notification that the app's receiver reads.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** JSON. */
    public String notificationExtras;
}
