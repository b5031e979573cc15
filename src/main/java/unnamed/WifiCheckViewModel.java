/*
 * Holds the WiFi check state as four LiveData values. Two observers are attached for the view
 * model's whole life, and the sensor and WiFi statuses start at "not_ready".
 */
package unnamed;

import android.app.Application;

public final class WifiCheckViewModel extends ViewModel {

  public final MutableLiveData scanStatus;
  public final MutableLiveData downloadStatus;
  public final MutableLiveData sensorStatus;
  public final MutableLiveData wifiStatus;
  public WifiDownloadTask downloadTask;

  public WifiCheckViewModel(Application application) {
    super(application);
    scanStatus = new MutableLiveData();
    downloadStatus = new MutableLiveData();
    sensorStatus = new MutableLiveData();
    wifiStatus = new MutableLiveData();
    // observeForever attaches without a lifecycle owner, so these observers see every later value
    // too.
    sensorStatus.observeForever(new StatusResultCallback(1));
    wifiStatus.observeForever(new StatusResultCallback(0));
    // The starting "not_ready" is the same string WifiCountdownTimer treats as still pending.
    sensorStatus.setValue("not_ready");
    wifiStatus.setValue("not_ready");
  }
}
