package unnamed;

import android.app.Application;

/**
 * The GpsViewModel class holds the observable state of the GPS check.
 */
public final class GpsViewModel extends ViewModel {

  /**
   * The latest GNSS state.
   */
  public final MutableLiveData gnssStatus = new MutableLiveData();

  /**
   * Status text, initially empty.
   */
  public final MutableLiveData nmeaStatus = new MutableLiveData();

  /**
   * Readiness state, initially "not_ready".
   */
  public final MutableLiveData readyState = new MutableLiveData();

  /**
   * Observer built with the code 3 and attached to the GNSS state holder by observeGnssStatus.
   */
  private final Observer gnssObserver = new CheckerResultObserver(this, 3);

  /**
   * Seeds each holder, so observers start from an empty GNSS state, empty status text and
   * "not_ready".
   */
  public GpsViewModel(Application application) {
    super(application);
    gnssStatus.setValue(new GnssState());
    nmeaStatus.setValue("");
    readyState.setValue("not_ready");
  }

  public final void observeGnssStatus() {
    gnssStatus.observeForever(gnssObserver);
  }
}
