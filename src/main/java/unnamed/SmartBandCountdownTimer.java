/*
 * Times the smart band check, running for the activity's timeout and ticking every pollInterval.
 * Ticks show how many whole intervals are left, and running out of time records a failure.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.google.android.wearable.diagnosticstool.checker.sensor.smartband.SmartBandCheckerActivity;

public final class SmartBandCountdownTimer extends CountDownTimer {
  final SmartBandCheckerActivity activity;

  public SmartBandCountdownTimer(SmartBandCheckerActivity activity) {
    super(SmartBandCheckerActivity.timeout.toMillis(), SmartBandCheckerActivity.pollInterval.toMillis());
    this.activity = activity;
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // The remaining time is divided by pollInterval with truncation; for example, 4300 ms left
    // with 1000 ms shows "4".
    activity.statusView.setText(String.valueOf((int) millisUntilFinished/ SmartBandCheckerActivity.pollInterval.toMillis()));
  }

  @Override
  public final void onFinish() {
    // The status view is hidden and result is set to "fail" before showResult runs, so a timeout
    // shows as a failed check.
    activity.statusView.setVisibility(View.INVISIBLE);
    activity.result = "fail";
    activity.showResult();
  }
}
