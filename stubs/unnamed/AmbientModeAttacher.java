// Stand-in for the Wear ambient-mode attach helper (AmbientModeSupport.attach): ambient mode comes from the watch's
// system, which is not here, so there is no ambient host to attach the activity to.
package unnamed;

import android.app.Activity;

public final class AmbientModeAttacher {
    public static void attach(Activity activity) {
    }
}
