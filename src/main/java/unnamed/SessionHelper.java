package unnamed;

import android.app.Activity;
import android.hardware.SensorManager;

/** Makes the barometer session and holds the pressure source built on it for the air-leak check. */
public final class SessionHelper {
    public static SuspendOwner suspendOwner;

    public static Session createSession(Activity activity) {
        return new Session(activity.getSystemService(SensorManager.class));
    }
}
