/*
 * One observer class whose kind, fixed at construction, picks one of three reactions. With kind 0,
 * a true value starts a WifiDownloadTask for the resource URL and sends its outcome to a
 * CallbackTarget. With kind 1, a sensor reading is logged, shown and checked by a presenter. With
 * any other kind, a boolean is turned into a "pass" or "fail" WiFi status on the activity.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import com.google.android.wearable.diagnosticstool.checker.wifi.WiFiCheckerActivity;

public final class ResultCallback3 implements Observer {
    
  /**
   * Only 0 and 1 have their own branches; every other value takes the default branch.
   */
  private final int kind;
  private final Object target;

  public ResultCallback3(BasePresenter target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ResultCallback3(BaseCheckerActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object o) {
    switch (kind) {
      case 0:
        // A false value does nothing, so the download starts only when the observed flag turns
        // true.
        if (((Boolean) o).booleanValue()) {
          Object target = this.target;
          new WifiDownloadTask(((WiFiCheckerActivity) target).getString(
                  R.string.wifi_download_url),
                  new CallbackTarget(target, 0)).execute();
        }
        return;
      case 1:
        float[] sensorValue = (float[]) o;
        float[] values = sensorValue;
        // A null reading is replaced by three zeros, so formatResult and update always receive an
        // array.
        if (values == null)
          values = new float[]{0.0F, 0.0F, 0.0F};
        SensorCheckerPresenter presenter = (SensorCheckerPresenter) target;
        // A null target skips the refresh entirely, including the timeout check.
        if (presenter != null) {
          SensorCheckerPresenter.logger.atInfo()
              .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/sensor/common/logic/SensorCheckerPresenter", "triggerRefreshSensor", 69, "SensorCheckerPresenter.java")
              .log("Information: %s sensor value = %s", presenter.view.getClass().getSimpleName(), presenter.check.formatResult(values));
          presenter.view.setStatus(presenter.check.formatResult(values));
          presenter.check.update(values);
          // For sensor type 0, a reading that makes the check valid ends the check early through
          // onTimeout rather than waiting for the timer.
          if (presenter.sensorType == 0 && presenter.check.isValid())
            presenter.onTimeout();
        }
        return;
      default:
        // true becomes "pass" and false becomes "fail".
        String status = true != ((Boolean) o).booleanValue() ? "fail" : "pass";
        ((WiFiCheckerActivity) target).wifiStatus = status;
    }
  }
}
