/*
 * Gives a charging check 30 seconds, reporting the remaining whole seconds to the presenter once
 * per second. It ends early once the presenter's status is pass; on finish it calls the
 * presenter's refresh.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

/**
 * Count down timer that waits for the test result and reports the remaining seconds.
 */
public final class ChargingCountdownTimer extends CountDownTimer {
    private static final long INTERVAL_MS = TimeUnit.SECONDS.toMillis(1);
    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);

    private final BatteryInfoSource presenter;

    public ChargingCountdownTimer(BatteryInfoSource presenter) {
        super(TIMEOUT_MS, INTERVAL_MS);
        this.presenter = presenter;
    }

    @Override
    public final void onFinish() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (presenter == null) {
            return;
        }
        // Whole seconds left, rounded down; for example 29500 ms gives 29.
        long seconds = (int) millisUntilFinished / ChargingCountdownTimer.INTERVAL_MS;
        presenter.setStatus(String.valueOf(seconds));
        // Cancelling stops further ticks, so onFinish is called by hand here to run refresh at
        // once.
        if (TextUtils.equals(presenter.getStatus(), "pass")) {
            cancel();
            onFinish();
        }
    }
}
