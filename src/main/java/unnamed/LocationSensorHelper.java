/*
 * Bundles what a location check needs from one activity: the activity, its LocationManager and a
 * launcher whose result is delivered to the given runnable through an ActivityCallbackDispatcher.
 */
package unnamed;

import android.location.LocationManager;

import java.time.Duration;

public final class LocationSensorHelper {

    public static final Duration DELAY = Duration.ofMillis(300);

    final ActivityResultCallback resultCallback;
    public final AppCompatActivity activity;
    public final ActivityResultLauncher permissionLauncher;
    public final LocationManager locationManager;

    public LocationSensorHelper(AppCompatActivity activityInstance, Runnable runnable) {
        activity = activityInstance;
        resultCallback = new ActivityCallbackDispatcher(runnable, 1);
        // Registration happens at construction, and the AndroidX result API requires it before the
        // activity reaches STARTED. This object must therefore be created during activity setup,
        // not later.
        permissionLauncher = activity.registerForActivityResult(new StartActivityForResult(), resultCallback);
        // getSystemService can return null, so readers of locationManager need to handle its
        // absence.
        locationManager = activity.getSystemService(LocationManager.class);
    }
}
