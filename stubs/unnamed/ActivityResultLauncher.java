// Stand-in for AndroidX ActivityResultLauncher: starts its contract's request with a request code of
// its own and hands the answer to its callback.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultLauncher {
    private final Activity activity;
    private final Object contract;
    private final ActivityResultCallback callback;
    final int requestCode;

    ActivityResultLauncher(Activity activity, Object contract, ActivityResultCallback callback, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /** launch: an Intent to start, or the String[] of permissions to request. */
    public void launch(Object input) {
        if (contract instanceof RequestMultiplePermissions) {
            activity.requestPermissions((String[]) input, requestCode);
        } else {
            activity.startActivityForResult((Intent) input, requestCode);
        }
    }

    void deliverResult(int resultCode, Intent data) {
        callback.onActivityResult(new ActivityResult(resultCode, data));
    }

    /** The callback gets each permission with whether it was granted. */
    void deliverPermissions(String[] permissions, int[] grantResults) {
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            granted.put(permissions[i], grantResults[i] == 0);
        }
        callback.onActivityResult(granted);
    }
}
