/*
 * Holds the state of an LTE check for an LteCheckerActivity. It starts with ready false, status
 * "not_ready" and an empty message. The constructor builds a 10000 ms countdown with a 1000 ms
 * interval. LteCountdownTimer writes the remaining seconds into the activity's rsrpView and calls
 * finish when time runs out.
 */
package unnamed;

import android.os.CountDownTimer;
import android.telephony.TelephonyManager;

import com.google.android.wearable.diagnosticstool.checker.lte.LteCheckerActivity;

import java.time.Duration;

public final class LteCheckerController implements LteChecker {

  public final TelephonyManager telephonyManager;

  public final LteCheckerActivity activity;

  private static final Duration TIMEOUT = Duration.ofSeconds(10);
  public static final Duration TICK_INTERVAL = Duration.ofSeconds(1);

  public final CountDownTimer timer;

  public String status;

  public String message;
  public boolean ready;

  public LteCheckerController(LteCheckerActivity activity, TelephonyManager telephonyManager) {
    this.activity = activity;
    this.telephonyManager = telephonyManager;
    ready = false;
    status = "not_ready";
    message = "";
    timer = new LteCountdownTimer(this, TIMEOUT.toMillis(), TICK_INTERVAL.toMillis());
  }

  /**
   * Reached from the timer's onFinish or from a direct call. The timer is cancelled before
   * finishCheck so no further tick writes to the activity's view.
   */
  @Override
  public final void finish() {
    timer.cancel();
    activity.finishCheck();
  }
}
