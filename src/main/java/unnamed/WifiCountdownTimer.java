/*
 * Counts down 15 seconds in 1-second steps and shows the remaining seconds in the WiFi activity's
 * scanView. checkScanState is called early once both the activity's wifiStatus and downloadStatus
 * have left "not_ready"; otherwise it is called when the countdown finishes.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.wear.ambient.AmbientMode;

import com.google.android.wearable.diagnosticstool.checker.wifi.WiFiCheckerActivity;

import java.util.concurrent.TimeUnit;

/** Countdown timer of the WiFi checker. */
public final class WifiCountdownTimer extends CountDownTimer {

  private static final long totalDurationMillis = TimeUnit.SECONDS.toMillis(15);

  private static final long tickIntervalMillis = TimeUnit.SECONDS.toMillis(1);

  private final AmbientMode.AmbientController ambientController;

  public WifiCountdownTimer(AmbientMode.AmbientController ambientController) {
    super(totalDurationMillis, tickIntervalMillis);
    this.ambientController = ambientController;
  }

  public final void onFinish() {
    ((WiFiCheckerActivity) ambientController.target).checkScanState();
  }

  public final void onTick(long millisUntilFinished) {
    // Integer division truncates: 14400 ms left shows 14.
    int remainingTime = (int) (millisUntilFinished / tickIntervalMillis); //Count Time
    WiFiCheckerActivity wiFiAcitivityStateInfo =
        (WiFiCheckerActivity) ambientController.target;
    wiFiAcitivityStateInfo.scanView.setText(String.valueOf(remainingTime));
    // While either status is still "not_ready", the countdown simply goes on.
    if (TextUtils.equals(wiFiAcitivityStateInfo.wifiStatus, "not_ready") ||
        TextUtils.equals(wiFiAcitivityStateInfo.downloadStatus, "not_ready"))
      return;
    // If scanTimer is this timer, cancelling it first stops later ticks and the onFinish call, so
    // checkScanState runs once.
    wiFiAcitivityStateInfo.scanTimer.cancel();
    wiFiAcitivityStateInfo.checkScanState();
  }
}
