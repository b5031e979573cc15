/*
 * Counts down the wired charging check's wait and shows the time left, in tick-interval units, on
 * the status view. When it ends, it starts the activity's chargingState and clears its
 * timerRunning flag.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.google.android.wearable.diagnosticstool.checker.charging.WiredChargingCheckerActivity;

public final class WiredChargingCountdownTimer extends CountDownTimer {
    final WiredChargingCheckerActivity activity;

    public WiredChargingCountdownTimer(WiredChargingCheckerActivity activity) {
        super(WiredChargingCheckerActivity.TIMEOUT_DURATION.toMillis(), WiredChargingCheckerActivity.TICK_INTERVAL2.toMillis());
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.chargingState.start();
        this.activity.timerRunning = false;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView statusView = this.activity.statusView;
        // The remaining milliseconds are cast to int, then divided by the tick length in ms with
        // truncation; example: 9500 ms with a 1000 ms tick shows "9".
        String remaining = String.valueOf((int) millisUntilFinished / WiredChargingCheckerActivity.TICK_INTERVAL2.toMillis());
        statusView.setText(remaining);
    }
}
