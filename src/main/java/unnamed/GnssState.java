package unnamed;

import android.location.GnssStatus;

/**
 * The GNSS State data class holds GNSS status details.
 */
public final class GnssState {

  /**
   * The latitude position.
   */
  public double latitude;

  /**
   * The longitude position.
   */
  public double longitude;

  /**
   * Status code of the latest update.
   */
  public int status;

  /**
   * The latest reported GnssStatus.
   */
  public GnssStatus gnssStatus;
}
