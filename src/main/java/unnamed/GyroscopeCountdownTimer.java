/*
 * Drives the gyroscope countdown. Each tick posts the remaining whole seconds as text to the
 * owner's countdownLiveData, and onFinish calls stopChecking on the owner.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

final class GyroscopeCountdownTimer extends CountDownTimer {
  final GyroscopeViewModel owner;

  public GyroscopeCountdownTimer(GyroscopeViewModel owner, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.owner = owner;
  }

  @Override
  public final void onFinish() {
    owner.stopChecking();
  }

  @Override
  public final void onTick(long millisUntilFinished) {
      // toSeconds truncates, so 2999 ms left shows "2".
      final int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
      owner.countdownLiveData.setValue(String.valueOf(seconds));
  }
}
