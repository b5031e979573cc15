/*
 * Limits how long the crown button check waits. Each tick writes the whole seconds left to the
 * activity's status text. Finishing sets the activity state to "fail" and completes the check.
 * CrownRotationListener cancels this timer when the rotation passes, so reaching onFinish means
 * the rotation did not pass in time.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.google.android.wearable.diagnosticstool.checker.button.crown.CrownButtonCheckerActivity;

import java.util.concurrent.TimeUnit;

public final class CrownCountdownTimer extends CountDownTimer {
    final CrownButtonCheckerActivity activity;

    public CrownCountdownTimer(CrownButtonCheckerActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.state = "fail";
        activity.completeCheck();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView statusText = this.activity.statusText;
        // toSeconds truncates, so 4999 ms left shows "4".
        String seconds = String.valueOf((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
        statusText.setText(seconds);
    }
}
