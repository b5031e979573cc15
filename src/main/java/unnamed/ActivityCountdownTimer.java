/*
 * Times out a checker screen: after CheckerBaseActivity.TIMEOUT (5 s, with 1 s ticks that do
 * nothing), it dismisses the activity's progress dialog and then calls its onTimeout hook.
 */
package unnamed;

import android.os.CountDownTimer;

public final class ActivityCountdownTimer extends CountDownTimer {
    final CheckerBaseActivity activity;

    public ActivityCountdownTimer(CheckerBaseActivity activity) {
        super(CheckerBaseActivity.TIMEOUT.toMillis(), CheckerBaseActivity.TICK_INTERVAL.toMillis());
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.cancel();
        CheckerProgressDialog dialog = this.activity.dialog;
        dialog.dismiss();
        this.activity.onTimeout();
        return;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
