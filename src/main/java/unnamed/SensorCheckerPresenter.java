/*
 * Runs one timed sensor check. start() tells the view and starts a countdown; when the countdown
 * ends, onTimeout fails a check that is still not ready, cancels the timer and tells the view it
 * stopped. Status, message and the mark calls all go straight to the wrapped SensorCheck.
 */
package unnamed;

import android.os.CountDownTimer;

import java.time.Duration;
import java.util.Objects;

public final class SensorCheckerPresenter implements CheckerPresenter {
  public static final GoogleLogger logger = GoogleLogger.forClassName(
        "com/google/android/apps/diagnosticstool/checker/sensor/common/logic/SensorCheckerPresenter");
  public static final Duration defaultDuration = Duration.ofSeconds(3);

  final CountDownTimer timer;

  public final SensorCheckerView view;
  public final SensorCheck check;
  public final int sensorType;

  /**
   * Only start() sets this, and nothing clears it, so the view and the timer are started at most
   * once per presenter.
   */
  private boolean started;

  public SensorCheckerPresenter(
      SensorCheckerView view, SensorCheck check, int sensorType, Duration duration) {
    this.view = view;
    this.check = check;
    this.sensorType = sensorType;
    this.timer = new PresenterCountDownTimer(this, duration);

    this.started = false;
  }

  @Override public String getMessage() { return check.message; }
  @Override public String getStatus() { return check.status; }

  @Override public void markNotEnabled() { check.markNotEnabled(); }
  @Override public void markFailed() { check.markFailed(); }

  @Override public void start() {
    if (!started) {
      view.onCheckStarted();
      timer.start();
      started = true;
    }
  }

  @Override public void stop() {
    if (!started) {
      view.onCheckStopped();
    }
  }

  @Override public void onTimeout() {
    // A "pass" or "fail" reached before the timeout is kept.
    if (Objects.equals(check.status, "not_ready")) {
      check.markFailed();
    }
    timer.cancel();
    view.onCheckStopped();
  }
}
