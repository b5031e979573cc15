/*
 * Gives the carrier ID check a fixed 3000 ms window with 1000 ms ticks that do nothing; when the
 * window ends, the activity's started flag is cleared and finishWithStatus is called.
 */
package unnamed;

import android.os.CountDownTimer;

import com.google.android.wearable.diagnosticstool.checker.carrierid.CarrierIdCheckerActivity;

public final class CarrierIdCountdownTimer extends CountDownTimer {
    final CarrierIdCheckerActivity activity;

    public CarrierIdCountdownTimer(CarrierIdCheckerActivity activity) {
        super(3000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.started = false;
        this.activity.finishWithStatus();
        return;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
