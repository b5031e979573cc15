/*
 * Forwards satellite status updates from the platform GNSS callback into the GnssState owned by a
 * LocationHelper and has the helper publish it; the other callbacks do nothing.
 */
package unnamed;

import android.location.GnssStatus;

/**
 * The GnssStatusCallback reports current GNSS status.
 */
final class GnssStatusCallback extends GnssStatus.Callback {

  final LocationHelper locationHelper;

  public GnssStatusCallback(LocationHelper locationHelper) {
    this.locationHelper = locationHelper;
  }

  @Override
  public final void onFirstFix(int ttffMillis) {}

  @Override
  public final void onSatelliteStatusChanged(GnssStatus status) {
    LocationHelper locationHelper = this.locationHelper;
    GnssState state = locationHelper.state;
    // Only the status and satellite snapshot change; coordinates keep their last values.
    state.status = 5;
    state.gnssStatus = status;
    locationHelper.publish(state);
  }

  @Override
  public final void onStarted() {}

  @Override
  public final void onStopped() {}
}
