/*
 * Countdown for TouchPanelCheckerActivity: each tick shows the number of whole poll intervals left
 * in its status view, and the end of the countdown calls initView.
 */
package unnamed;

import android.os.CountDownTimer;

import com.google.android.wearable.diagnosticstool.checker.touchpanel.TouchPanelCheckerActivity;

public final class TouchPanelTimer extends CountDownTimer {
    final TouchPanelCheckerActivity activity;

    public TouchPanelTimer(TouchPanelCheckerActivity touchPanelCheckerActivity) {
        super(TouchPanelCheckerActivity.timeout.toMillis(), TouchPanelCheckerActivity.pollInterval.toMillis());
        activity = touchPanelCheckerActivity;
    }

    @Override
    public final void onFinish() {
        activity.initView();
    }

    @Override
    public final void onTick(long j) {
        // Integer division truncates, so 9500 ms left with a 1000 ms interval shows 9.
        activity.statusView.setText(String.valueOf((int) j / TouchPanelCheckerActivity.pollInterval.toMillis()));
    }
}
