/*
 * Times NFC detection for NfcCheckerActivity, running for DETECT_TIMEOUT and ticking every
 * RETRY_INTERVAL. Each tick shows how many whole intervals are left. On finish it calls
 * serveCheckResult without touching the activity's status.
 */
package unnamed;

import android.os.CountDownTimer;

import com.google.android.wearable.diagnosticstool.checker.nfcdetect.NfcCheckerActivity;

public final class NfcCountdownTimer extends CountDownTimer {
  final NfcCheckerActivity activity;

  public NfcCountdownTimer(NfcCheckerActivity activity) {
    super(NfcCheckerActivity.DETECT_TIMEOUT.toMillis(), NfcCheckerActivity.RETRY_INTERVAL.toMillis());
    this.activity = activity;
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // Integer division truncates; for example, 2500 ms left with a 1000 ms interval shows "2".
    activity.statusView.setText(
        String.valueOf(((int) millisUntilFinished)/NfcCheckerActivity.RETRY_INTERVAL.toMillis()));
  }

  @Override
  public final void onFinish() {
    activity.serveCheckResult();
  }
}
