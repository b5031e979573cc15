/*
 * Keeps the state of a countdown in a view model: ViewModelTimer ticks push the remaining seconds
 * into remainingText, and start and stop toggle the finished flag. A running flag guards both
 * calls, so the flag changes and timer calls each happen only on a real state change.
 */
package unnamed;

import android.app.Application;
import android.os.CountDownTimer;

import java.time.Duration;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CountdownViewModel extends ViewModel {
  private static final Duration tickInterval = Duration.ofSeconds(1);

  public final MutableLiveData remainingText = new MutableLiveData();
  public final MutableLiveData finished = new MutableLiveData(false);
  final CountDownTimer timer;
  private final AtomicBoolean running = new AtomicBoolean();

  public CountdownViewModel(Application application, Duration totalTime) {
    super(application);
    timer = new ViewModelTimer(this, totalTime.toMillis(), tickInterval.toMillis());
  }

  public final void start() {
    // getAndSet makes a second start while running do nothing, so the timer is not restarted
    // mid-count.
    if (!running.getAndSet(true)) {
      finished.setValue(false);
      timer.start();
    }
  }

  public final void stop() {
    // Only the first stop after a start acts, so a manual stop and the timer's own onFinish
    // together set finished to true once.
    if (running.getAndSet(false)) {
      finished.setValue(true);
      timer.cancel();
    }
  }
}
