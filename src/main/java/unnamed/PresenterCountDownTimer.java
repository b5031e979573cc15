/*
 * Counts a duration down in one-second ticks, shows the whole seconds left on each tick and calls
 * the presenter's onTimeout when done.
 */
package unnamed;

import android.os.CountDownTimer;

import java.time.Duration;

public final class PresenterCountDownTimer extends CountDownTimer {
  private static final Duration tickInterval = Duration.ofSeconds(1);

  private final CheckerPresenter presenter;

  public PresenterCountDownTimer(CheckerPresenter presenter, Duration duration) {
    super(duration.toMillis(), tickInterval.toMillis());
    this.presenter = presenter;
  }

  @Override public void onFinish() {
    presenter.onTimeout();
  }

  @Override public void onTick(long millisUntilFinished) {
    // Integer division drops the remainder, so 2400 ms left shows "2".
    String countdown = String.valueOf((int) millisUntilFinished / tickInterval.toMillis());
    ((SensorCheckerPresenter) presenter).view.setCountdown(countdown);
  }
}
