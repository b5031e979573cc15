/*
 * Bounds how long SingleSensorViewModel listens. Each tick publishes the whole seconds left to
 * countdownText. On finish it unregisters the sensor listener, forces an evaluation of 0 if no
 * reading was ever evaluated, and sets ready to true.
 */
package unnamed;

import android.hardware.SensorManager;
import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

final class SensorCountdownTimer extends CountDownTimer {
    final SingleSensorViewModel viewModel;

    public SensorCountdownTimer(SingleSensorViewModel viewModel, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        SingleSensorViewModel viewModel = this.viewModel;
        SensorManager sensorManager = viewModel.getSensorManager();
        sensorManager.unregisterListener(viewModel);
        // Only a model that never evaluated is still "not_ready". Evaluating 0 at that point
        // always gives "fail": 0 equals the initial lastValue, so no change is counted, and 0 is
        // not positive.
        if (viewModel.status.equals("not_ready")) {
            viewModel.evaluate(0.0f);
        }
        viewModel.ready.setValue(true);
        return;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        this.viewModel.countdownText.setValue(String.valueOf(seconds));
    }
}
