// Stand-in for AndroidX ActivityResultRegistry: the launchers registered on an activity, found again
// by request code when the answer comes back.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityResultRegistry {
    private static final int FIRST_REQUEST_CODE = 0x6000;
    private final Activity activity;
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();

    ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    ActivityResultLauncher register(Object contract, ActivityResultCallback callback) {
        // Request codes here count up from a fixed start in registration order, unlike AndroidX,
        // which gives each registered key a random code.
        ActivityResultLauncher launcher =
                new ActivityResultLauncher(activity, contract, callback, FIRST_REQUEST_CODE + launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    private ActivityResultLauncher find(int requestCode) {
        int index = requestCode - FIRST_REQUEST_CODE;
        return index >= 0 && index < launchers.size() ? launchers.get(index) : null;
    }

    boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = find(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.deliverResult(resultCode, data);
        return true;
    }

    boolean dispatchPermissions(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultLauncher launcher = find(requestCode);
        if (launcher == null) {
            return false;
        }
        launcher.deliverPermissions(permissions, grantResults);
        return true;
    }
}
