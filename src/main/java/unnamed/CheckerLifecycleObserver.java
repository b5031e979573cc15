/*
 * Ties a check's system listeners to an activity lifecycle. Each constructor stores a kind and
 * adds itself to the owner's lifecycle; only onResume and onPause do work. Kind 0 drives GPS
 * through a LocationHelper: it gets the location manager, requests GPS updates, registers the GNSS
 * status callback and reads the last known location. Any failure publishes a GnssState status and
 * stops. Kind 1 registers a bluetooth device receiver on resume, and any other kind registers a
 * wifi receiver. onPause undoes the matching registration, so resume and pause must alternate.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/** General observer to observe lifecycle related state */
public final class CheckerLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * Picks the branch in onResume and onPause. It must match the constructor used, because the
     * branches cast listener to LocationHelper or to BroadcastReceiver.
     */
    private final int kind;
    /**
     * The context that receivers are registered with; the GPS constructor stores its view model
     * here instead.
     */
    public final Object target;
    /**
     * Either a LocationHelper built by the GPS constructor or the receiver that was passed in.
     */
    private final Object listener;

    public CheckerLifecycleObserver(Context context, LifecycleOwner lifecycleOwner, BluetoothDeviceReceiver receiver, int kind) {
        this.kind = kind;
        this.target = context;
        this.listener = receiver;
        // Adding itself to the lifecycle is what lets later resume and pause events reach this
        // observer; callers need no further step.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public CheckerLifecycleObserver(Context context, LifecycleOwner lifecycleOwner, GpsViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = viewModel;
        // The GPS kind builds its own helper from the context and this observer instead of
        // receiving a listener.
        this.listener = new LocationHelper(context, this);
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public CheckerLifecycleObserver(Context context, LifecycleOwner lifecycleOwner, ScanResultReceiver receiver, int kind) {
        this.kind = kind;
        this.target = context;
        this.listener = receiver;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                Object object = this.listener;
                // Getting the location manager may throw. Status 1 is then published, which case
                // 18 of CheckerResultObserver shows as the GPS-off hint and a fail, and the other
                // steps are skipped.
                try {
                    Context context = ((LocationHelper) object).context;
                    LocationHelper helper = (LocationHelper) object;
                    Object systemService = context.getSystemService(LocationManager.class);
                    helper.locationManager = (LocationManager) systemService;
                } catch (RuntimeException exception) {
                    LocationHelper.LOGGER.atSevere().withCause(exception).withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/gps/logic/LocationHelper", "hasLocationService", 117, "LocationHelper.java").log("Check location service");
                    GnssState gnssState = ((LocationHelper) object).state;
                    gnssState.status = 1;
                    ((LocationHelper) object).publish(gnssState);
                    return;
                }
                // If the GPS provider is off, status 0 is published and the method returns before
                // requesting updates.
                if (!((LocationHelper) object).locationManager.isProviderEnabled("gps")) {
                    GnssState gnssState = ((LocationHelper) object).state;
                    gnssState.status = 0;
                    ((LocationHelper) object).publish(gnssState);
                    return;
                }
                // Requests GPS updates with a 1 ms minimum interval and a 1 m minimum distance,
                // using the helper as the listener. A missing location permission shows up as
                // SecurityException, and status 1 is published.
                try {
                    ((LocationHelper) object).locationManager.requestLocationUpdates("gps", 1L, 1.0f, (LocationListener) object);
                } catch (SecurityException securityException) {
                    LocationHelper.LOGGER.atSevere().withCause(securityException).withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/gps/logic/LocationHelper", "hasRegisterLocation", 134, "LocationHelper.java").log("[hasRegisterLocation]location permission is not granted!");
                    GnssState gnssState = ((LocationHelper) object).state;
                    gnssState.status = 1;
                    ((LocationHelper) object).publish(gnssState);
                    return;
                } catch (RuntimeException exception) {
                    LocationHelper.LOGGER.atSevere().withCause(exception).withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/gps/logic/LocationHelper", "hasRegisterLocation", 137, "LocationHelper.java").log("[hasRegisterLocation]fail request location update!");
                    GnssState gnssState = ((LocationHelper) object).state;
                    gnssState.status = 1;
                    ((LocationHelper) object).publish(gnssState);
                    return;
                }
                // onPause unregisters this same GNSS callback held by the helper; a permission
                // error here publishes status 1.
                try {
                    ((LocationHelper) object).locationManager.registerGnssStatusCallback(((LocationHelper) object).gnssCallback);
                } catch (SecurityException securityException) {
                    LocationHelper.LOGGER.atSevere().withCause(securityException).withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/gps/logic/LocationHelper", "hasRegisterGnssStatus", 148, "LocationHelper.java").log("[hasRegisterGnssStatus]permission is not granted!");
                    GnssState gnssState = ((LocationHelper) object).state;
                    gnssState.status = 1;
                    ((LocationHelper) object).publish(gnssState);
                    return;
                }
                // Stores the last cached GPS fix in the helper. A null fix publishes status 2,
                // which case 18 shows as the locating hint.
                try {
                    Location location = ((LocationHelper) object).locationManager.getLastKnownLocation("gps");
                    ((LocationHelper) object).location = location;
                } catch (SecurityException securityException) {
                    LocationHelper.LOGGER.atSevere().withCause(securityException).withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/gps/logic/LocationHelper", "isLocationAvailable", 158, "LocationHelper.java").log("[isLocationAvailable]permission is not granted!");
                    GnssState gnssState = ((LocationHelper) object).state;
                    gnssState.status = 1;
                    ((LocationHelper) object).publish(gnssState);
                    return;
                }
                if (((LocationHelper) object).location == null) {
                    GnssState gnssState = ((LocationHelper) object).state;
                    gnssState.status = 2;
                    ((LocationHelper) object).publish(gnssState);
                    return;
                }
                // publishLocation runs only when hasLocationChanged returns true; otherwise
                // onResume ends and nothing is published.
                if (!((LocationHelper) object).hasLocationChanged()) {
                    return;
                }
                ((LocationHelper) object).publishLocation();
                break;
            case 1:
                // Uses the same three actions that BluetoothDeviceReceiver handles, so device
                // broadcasts arrive only while the owner is resumed.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.bluetooth.device.action.FOUND");
                filter.addAction("android.bluetooth.device.action.NAME_CHANGED");
                filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
                Object context = this.target;
                BroadcastReceiver receiver = (BroadcastReceiver) this.listener;
                ((Context) context).registerReceiver(receiver, filter);
                break;
            default:
                // Wifi scan results and wifi state changes go to the receiver given to the
                // ScanResultReceiver constructor.
                IntentFilter filter2 = new IntentFilter();
                filter2.addAction("android.net.wifi.SCAN_RESULTS");
                filter2.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                Object context2 = this.target;
                BroadcastReceiver receiver2 = (BroadcastReceiver) this.listener;
                ((Context) context2).registerReceiver(receiver2, filter2);
                break;
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                LocationHelper helper = (LocationHelper) this.listener;
                LocationManager locationManager = helper.locationManager;
                // The manager is null once a pause has cleared it, so clearing it after
                // unregistering makes a repeated pause do nothing for GPS.
                if (locationManager != null) {
                    locationManager.removeUpdates((LocationListener) helper);
                    helper.locationManager.unregisterGnssStatusCallback(helper.gnssCallback);
                    helper.locationManager = null;
                }
                break;
            case 1:
                Object context = this.target;
                // Android's unregisterReceiver throws IllegalArgumentException for a receiver that
                // is not registered, so each pause must follow the resume that registered it.
                BroadcastReceiver receiver = (BroadcastReceiver) this.listener;
                ((Context) context).unregisterReceiver(receiver);
                break;
            default:
                Object context2 = this.target;
                BroadcastReceiver receiver2 = (BroadcastReceiver) this.listener;
                ((Context) context2).unregisterReceiver(receiver2);
                break;
        }
    }

    /**
     * Other lifecycle events need no work, because every registration follows resume and pause
     * only.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {}
    @Override
    public final void onStop(LifecycleOwner owner) {}
    @Override
    public final void onDestroy(LifecycleOwner owner) {}
    @Override
    public final void onCreate(LifecycleOwner owner) {}
}
