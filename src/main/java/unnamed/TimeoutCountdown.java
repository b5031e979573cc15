/*
 * Counts down 90 seconds in one-second steps, showing the remaining seconds as the view's text.
 * When it finishes, it reports true only if the view detected no points.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.Locale;

final class TimeoutCountdown extends CountDownTimer {
  final TouchPointView view;

  public TimeoutCountdown(TouchPointView touchPointView) {
    super(PaintConfig.LONG_TIMEOUT.toMillis(), PaintConfig.TICK_INTERVAL.toMillis());
    view = touchPointView;
  }

  @Override
  public final void onFinish() {
    TouchPointView touchPointView = view;
    touchPointView.pointSource.onResult(touchPointView.detectedPoints.isEmpty());
  }

  @Override
  public final void onTick(long j) {
    // Formats the number in the default locale, so the digits follow the device setting.
    view.setText(String.format(Locale.getDefault(), "%d", Long.valueOf(j / PaintConfig.TICK_INTERVAL.toMillis())));
  }
}
