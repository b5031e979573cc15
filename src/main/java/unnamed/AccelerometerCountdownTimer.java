/*
 * Countdown that publishes the whole seconds left to the view model's countdown text on each tick,
 * and stops the view model's checking when it ends.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

final class AccelerometerCountdownTimer extends CountDownTimer {

  final AccelerometerViewModel viewModel;

  /**
   * Length and tick interval are in milliseconds, as CountDownTimer takes them.
   */
  public AccelerometerCountdownTimer(
      AccelerometerViewModel viewModel, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.viewModel = viewModel;
  }

  @Override
  public final void onFinish() {
    viewModel.stopChecking();
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // Whole seconds, rounded down, so 2,999 ms left is published as "2".
    final int count =
        (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
    viewModel.countdownLiveData.setValue(String.valueOf(count));
  }
}
