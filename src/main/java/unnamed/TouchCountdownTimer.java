/*
 * Gives the multitouch test ten seconds, with one-second ticks that do nothing. When it finishes,
 * it logs a fail, sets the host CheckState result to fail and reports the failure through its
 * callback. MultitouchPaintView cancels it when the end row is completed.
 */
package unnamed;

import android.os.CountDownTimer;

import com.google.android.wearable.diagnosticstool.checker.touchpanel.TouchPanelCheckerActivity;

public final class TouchCountdownTimer extends CountDownTimer {
  final MultitouchPaintView view;

  public TouchCountdownTimer(MultitouchPaintView multitouchPaintView) {
    super(MultitouchPaintView.TIMEOUT_DURATION, MultitouchPaintView.HOLD_DURATION);
    view = multitouchPaintView;
  }

  @Override
  public final void onFinish() {
    MultitouchPaintView.LOG.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/touchpanel/logic/MultitouchPaint$MultitouchCountdownTimer", "onFinish", 375, "MultitouchPaint.java").log("Multi touch Result:fail");
    CheckState checkState = ((TouchPanelCheckerActivity) view.checker).checkState;
    // Setting the result before reporting means a later completion in MultitouchPaintView also
    // reports fail.
    checkState.result = "fail";
    ((CheckCallback) checkState.callback).reportFail();
  }

  @Override
  public final void onTick(long j) {
  }
}
