package unnamed;

import android.app.Application;

public final class WifiCheckViewModel extends AppViewModel {

  public final LiveValue scanStatus;
  public final LiveValue downloadStatus;
  public final LiveValue sensorStatus;
  public final LiveValue wifiStatus;
  public WifiDownloadTask downloadTask;

  public WifiCheckViewModel(Application application) {
    super(application);
    scanStatus = new LiveValue();
    downloadStatus = new LiveValue();
    sensorStatus = new LiveValue();
    wifiStatus = new LiveValue();
    sensorStatus.observeForever(new StatusResultCallback(1));
    wifiStatus.observeForever(new StatusResultCallback(0));
    // Both statuses begin as "not_ready"; scanStatus and downloadStatus start with no value.
    sensorStatus.setValue("not_ready");
    wifiStatus.setValue("not_ready");
  }
}
