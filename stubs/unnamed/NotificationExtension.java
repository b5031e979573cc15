// Stand-in for AndroidX core Person: someone a notification is about; the app adds none.
package unnamed;

public final class NotificationExtension {
}
