/*
 * Drives a CountdownViewModel: each tick writes the whole seconds left into remainingText, and
 * finishing calls the model's stop, which sets finished to true.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

final class ViewModelTimer extends CountDownTimer {
	
		final CountdownViewModel owner;
  
  public ViewModelTimer(CountdownViewModel owner, long millis, long progress) {
    super(millis, progress);
    this.owner = owner;
  }

  @Override
  public final void onFinish() {
    owner.stop();
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // toSeconds truncates, so 14999 ms shows 14 and the last tick before finish can show 0.
    int seconds = (int)TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
    owner.remainingText.setValue(String.valueOf(seconds));
  }
}
