// Stand-in for AndroidX NotificationCompat.Builder: the notification's parts, which the caller copies
// into a platform Notification.Builder.
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class NotificationBuilder {
    public final Context context;
    /** The channel the service creates before it builds its notification. */
    public final String channelId = "ForegroundServiceChannel";
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public Bundle extras;
    public final List<NotificationAction> actions = new ArrayList<>();
    public final List<NotificationAction> invisibleActions = new ArrayList<>();
    public final List<String> people = new ArrayList<>();
    public final List<NotificationExtension> persons = new ArrayList<>();

    public NotificationBuilder(Context context) {
        this.context = context;
        notification.when = System.currentTimeMillis();
    }

    public Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }
}
