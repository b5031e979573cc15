/*
 * Counts down a login retry wait in one-second ticks, writing the remaining time onto the submit
 * button at each tick. When it finishes, it enables the button and restores its label. It relies
 * on the caller having disabled the button first, as the login denial path does.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.os.CountDownTimer;

import com.google.android.wearable.diagnosticstool.login.LoginActivity;

import java.time.Duration;

import java.util.concurrent.TimeUnit;

final class RetryCountdownTimer extends CountDownTimer {
    final LoginActivity activity;

    public RetryCountdownTimer(LoginActivity loginActivity, long j) {
        super(j, 1000L);
        this.activity = loginActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        LoginActivity loginActivity = this.activity;
        loginActivity.submitButton.setEnabled(true);
        loginActivity.submitButton.setText(R.string.submit_button);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Seconds are truncated, so 2,999 ms remaining shows as 2 seconds.
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        LoginActivity loginActivity = this.activity;
        loginActivity.submitButton.setText(String.format(loginActivity.getString(R.string.error_retry_duration), LoginActivity.formatDuration(Duration.ofSeconds(seconds))));
    }
}
