/*
 * Counts down an LTE check: ticks show the remaining time on the owner activity's rsrpView, and
 * the end calls owner.finish.
 */
package unnamed;

import android.os.CountDownTimer;

final class LteCountdownTimer extends CountDownTimer {
    final LteCheckerController owner;

    public LteCountdownTimer(LteCheckerController owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        owner.finish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The remaining milliseconds are cast to int and then divided by the 1000 ms tick as a
        // long, which truncates; for example, 9400 ms shows "9".
        final String text = String.valueOf(((int) millisUntilFinished) / LteCheckerController.TICK_INTERVAL.toMillis());
        owner.activity.rsrpView.setText(text);
    }
}
