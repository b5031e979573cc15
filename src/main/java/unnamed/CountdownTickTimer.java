/*
 * Runs a 30-second countdown that ticks once per second. Each tick redraws the touch-panel hint
 * with the remaining seconds under it on the given view, and when time runs out it reports a false
 * result through the view's point source.
 */
package unnamed;

import android.os.CountDownTimer;
import com.google.android.wearable.diagnosticstool.R;

public final class CountdownTickTimer extends CountDownTimer {
  private final CharSequence message;
  final TouchPointView view;

  public CountdownTickTimer(TouchPointView touchPointView) {
    super(PaintConfig.SHORT_TIMEOUT.toMillis(), PaintConfig.TICK_INTERVAL.toMillis());
    view = touchPointView;
    message = touchPointView.getResources().getText(R.string.touch_panel_hint);
  }

  @Override
  public final void onFinish() {
    view.pointSource.onResult(false);
  }

  @Override
  public final void onTick(long j) {
    TouchPointView touchPointView = view;
    touchPointView.setGravity(17);
    touchPointView.setText(message);
    // Whole seconds left: with 12,400 ms remaining and a 1,000 ms tick, 12400 / 1000 gives 12,
    // because integer division drops the fraction.
    touchPointView.append("\n" + Long.toString(j / PaintConfig.TICK_INTERVAL.toMillis()));
  }
}
