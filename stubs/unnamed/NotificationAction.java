// Stand-in for AndroidX NotificationCompat.Action: a notification button; the app adds none.
package unnamed;

public final class NotificationAction {
}
