/*
 * Times the on/off-body check, running for the activity's timeout and ticking every pollInterval.
 * Ticks show how many whole intervals are left, and running out of time counts as a failure.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.google.android.wearable.diagnosticstool.checker.sensor.onoffbody.OnOffBodyCheckerActivity;

public final class OnOffBodyCountdownTimer extends CountDownTimer {
  final OnOffBodyCheckerActivity activity;

  public OnOffBodyCountdownTimer(OnOffBodyCheckerActivity activity) {
    super(OnOffBodyCheckerActivity.timeout.toMillis(), OnOffBodyCheckerActivity.pollInterval.toMillis());
    this.activity = activity;
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // The remaining time is divided by pollInterval with truncation; for example, 4300 ms left
    // with 1000 ms shows "4".
    activity.statusView.setText(String.valueOf((int) millisUntilFinished/ OnOffBodyCheckerActivity.pollInterval.toMillis()));
  }

  @Override
  public final void onFinish() {
    // The status view is hidden and result is set to "fail" before showResult, so the result
    // screen reads the failure.
    activity.statusView.setVisibility(View.INVISIBLE);
    activity.result = "fail";
    activity.showResult();
  }
}
