/*
 * Listens for platform location callbacks and keeps one mutable GnssState up to date, an instance
 * it shares with its GnssStatusCallback. Each event writes a status code, plus coordinates for a
 * new fix, into that same object and hands it to the host's GpsViewModel through publish, so every
 * update reuses one instance.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/** The LocationHelper class listens for location updates and publishes the GNSS state. */
public final class LocationHelper implements LocationListener {

  /**
   * Context used by this helper.
   */
  public final Context context;

  private final CheckerLifecycleObserver host;

  final public GnssStatusCallback gnssCallback;
  final GnssState state;
  Location location;
  LocationManager locationManager;

  /**
   * Logger for the LocationHelper class.
   */
  public static final GoogleLogger LOGGER =
      GoogleLogger.forClassName("com/google/android/apps/diagnosticstool/checker/gps/logic/LocationHelper");

  public LocationHelper(Context ctx, CheckerLifecycleObserver host) {
    context = ctx;
    this.host = host;
    state = new GnssState();
    gnssCallback = new GnssStatusCallback(this);
  }

  public final void publish(GnssState state) {
    ((GpsViewModel) host.target).gnssStatus.setValue(state);
  }

  /**
   * Requires location to be set first, as onLocationChanged does.
   */
  public final void publishLocation() {
    state.status = 3;
    state.latitude = location.getLatitude();
    state.longitude = location.getLongitude();
    publish(state);
  }

  /**
   * Compares and copies in one step, so a true result leaves the state already holding the new
   * coordinates; a repeated fix at the same point returns false and nothing is published.
   */
  final boolean hasLocationChanged() {
    GnssState state = this.state;
    if (state.latitude == location.getLatitude() && state.longitude == location.getLongitude())
      return false;
    state.latitude = location.getLatitude();
    state.longitude = location.getLongitude();
    return true;
  }

  @Override
  public final void onLocationChanged(Location location) {
    this.location = location;
    if (!hasLocationChanged()) return;
    publishLocation();
  }

  @Override
  public final void onProviderDisabled(String provider) {
    GnssState state = this.state;
    state.status = 0;
    publish(state);
  }

  @Override
  public final void onProviderEnabled(String provider) {}

  @Override
  public final void onStatusChanged(String provider, int status, Bundle extras) {
    // Any status other than 2 publishes status 4; status 2 is ignored.
    if (status != 2) { // LocationProvider.AVAILABLE == 2.
      GnssState state = this.state;
      state.status = 4;
      publish(state);
    }
  }
}
