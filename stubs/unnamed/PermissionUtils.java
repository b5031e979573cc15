// Stand-in for AndroidX ContextCompat.checkSelfPermission and
// ActivityCompat.shouldShowRequestPermissionRationale.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class PermissionUtils {
    /** 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED). */
    public static int checkSelfPermission(Context context, String permission) {
        // Unlike AndroidX, permission gets no null check of its own before the platform call.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
