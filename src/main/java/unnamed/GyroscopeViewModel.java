/*
 * Runs a timed gyroscope check. onSensorChanged keeps only type 4 events, feeds them to a
 * ThreeAxisChecker and posts the formatted values to resultLiveData. GyroscopeCountdownTimer,
 * built with 3000 ms and a 1000 ms interval, posts the remaining seconds and calls stopChecking
 * when it finishes. stopChecking unregisters the listener, cancels the timer and sets
 * finishedLiveData to true; CheckerObserver kind 4 then reads getResult.
 */
package unnamed;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;

import java.time.Duration;

public final class GyroscopeViewModel extends ViewModel implements SensorEventListener {
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public final MutableLiveData countdownLiveData = new MutableLiveData();
    public final MutableLiveData finishedLiveData = new MutableLiveData();
    public final ThreeAxisChecker sensorData = new ThreeAxisChecker();
    public final SensorManager sensorManager;
    public final CountDownTimer countdownTimer;

    private static final Duration WAIT_DURATION = Duration.ofSeconds(3);
    private static final Duration TICK_DURATION = Duration.ofSeconds(1);

    public GyroscopeViewModel(Application application) {
        super(application);
        sensorManager = application.getSystemService(SensorManager.class);
        countdownTimer = new GyroscopeCountdownTimer(this, WAIT_DURATION.toMillis(), TICK_DURATION.toMillis());
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Type 4 is Sensor.TYPE_GYROSCOPE; events of any other type are dropped before they reach
        // sensorData.
        if (event.sensor.getType() != 4) {
            return;
        }
        float[] values = event.values;
        sensorData.update(values);
        resultLiveData.setValue(SensorValueFormatter.format(values));
    }

    /**
     * This runs from the timer's onFinish or from a direct call. Unregistering first keeps
     * sensorData's status fixed before observers of finishedLiveData read it.
     */
    public final void stopChecking() {
        sensorManager.unregisterListener(this);
        countdownTimer.cancel();
        finishedLiveData.setValue(true);
    }

    public final String getResult() {
        return sensorData.status;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected final void onCleared() {
        sensorManager.unregisterListener(this);
    }
}
