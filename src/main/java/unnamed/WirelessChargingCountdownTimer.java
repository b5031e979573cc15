/*
 * Counts down the wireless charging check's wait and writes the time left, in tick-interval units,
 * to the message view. When it ends, it hides the status view (INVISIBLE, keeping its space) and
 * calls the activity's onCountdownFinished.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.google.android.wearable.diagnosticstool.checker.charging.WirelessChargingCheckerActivity;

public final class WirelessChargingCountdownTimer extends CountDownTimer {
    final WirelessChargingCheckerActivity activity;

    public WirelessChargingCountdownTimer(WirelessChargingCheckerActivity activity) {
        super(WirelessChargingCheckerActivity.TIMEOUT_DURATION.toMillis(), WirelessChargingCheckerActivity.TICK_INTERVAL3.toMillis());
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.statusView.setVisibility(4);
        this.activity.onCountdownFinished();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView messageView = this.activity.messageView;
        // Division truncates, so with a 2000 ms tick, 5999 ms left shows "2".
        String remaining = String.valueOf((int) millisUntilFinished / WirelessChargingCheckerActivity.TICK_INTERVAL3.toMillis());
        messageView.setText(remaining);
    }
}
