/*
 * Runs a pass/fail check on one sensor type. startListening registers for the default sensor of
 * that type and starts a 10-second SensorCountdownTimer. Each reading goes through evaluate, which
 * publishes the value and updates status and message; after a pass it posts a DelayedAction on the
 * timer 3 seconds later. When the timer ends, it unregisters, settles a result if none came and
 * sets ready, which the activity observes. onCleared unregisters and cancels the timer.
 */
package unnamed;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

public final class SingleSensorViewModel
        extends ViewModel implements SensorEventListener {
    private final int sensorType;
    public final MutableLiveData value;
    public String status;
    public String message;
    /**
     * Change-counting state for sensor types other than the two special ones; neither field is
     * reset after construction.
     */
    private float lastValue;
    private int stableCount;
    private static final Duration SENSOR_TIMEOUT = Duration.ofSeconds(10L); // 0xa
    private static final Duration TICK_INTERVAL = Duration.ofSeconds(1L); // 0x1
    private final CountDownTimer countdownTimer;
    private final Sensor sensor;
    private boolean listening;
    private static final Duration PASS_DELAY = Duration.ofSeconds(3L); // 0x3
    public final MutableLiveData countdownText;
    public final MutableLiveData ready;

    public SingleSensorViewModel(Application application, int sensorType) {
        super(application);
        this.countdownText = new MutableLiveData();
        this.ready = new MutableLiveData(Boolean.valueOf(false));
        this.lastValue = 0.0f;
        this.stableCount = 0;
        this.sensorType = sensorType;
        SensorManager sensorManager = this.getSensorManager();
        // getDefaultSensor returns null when the device has no sensor of this type, and
        // startListening then evaluates 0 at once.
        this.sensor = sensorManager.getDefaultSensor(sensorType);
        this.value = new MutableLiveData(Float.valueOf(0.0f));
        this.status = "not_ready";
        this.message = "";
        this.countdownTimer = new SensorCountdownTimer(this, SENSOR_TIMEOUT.toMillis(), TICK_INTERVAL.toMillis());
        this.listening = false;
        return;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == this.sensorType) {
            this.evaluate(event.values[0]);
        }
    }

    @Override
    protected final void onCleared() {
        SensorManager sensorManager = this.getSensorManager();
        sensorManager.unregisterListener(this);
        this.countdownTimer.cancel();
        return;
    }

    public final void startListening() {
        // Later calls do nothing, since listening is never cleared, so the timer is started at
        // most once.
        if (this.listening) {
            return;
        }
        // With no sensor, or when registration is refused, 0 is evaluated right away; the timer
        // still starts, so ready is still set after the timeout.
        if (this.sensor == null) {
            this.evaluate(0.0f);
        } else {
            SensorManager sensorManager = this.getSensorManager();
            if (!sensorManager.registerListener(this, this.sensor, 1)) {
                this.evaluate(0.0f);
            }
        }
        this.countdownTimer.start();
        this.listening = true;
    }

    public final SensorManager getSensorManager() {
        return this.application.getSystemService(SensorManager.class);
    }

    public final void evaluate(float f) {
        boolean passed = false;
        MutableLiveData valueHolder = this.value;
        valueHolder.setValue(f);
        // f is read back from the LiveData, so it is the value just stored there.
        f = (Float) this.value.getValue();
        // These two sensor types pass on any positive reading; others need the value to change three times
        if (this.sensorType != 0x10013 && this.sensorType != 0x2000e) {
            // Example: readings 0, 5, 5, 7, 9 count changes at 5, 7 and 9, so the check passes on
            // 9. The first 0 is no change because lastValue starts at 0.
            if (this.lastValue != f) {
                this.lastValue = f;
                this.stableCount = this.stableCount + 1;
            }
            passed = this.stableCount >= 3;
        } else if (f > 0.0f) {
            passed = true;
        }
        // For the two special types, a later non-positive reading turns a pass back into fail. For
        // the others the count only grows, so a pass holds.
        this.status = passed ? "pass" : "fail";
        String message = "";
        boolean successful = this.status.equals("pass");
        if (!successful) {
            message = "sensor is not successfully enabled";
        }
        this.message = message;
        // Each passing evaluation posts its own DelayedAction (mode 3) on the timer, one per
        // passing reading.
        if (this.status.equals("pass")) {
            Handler listener = new Handler(Looper.myLooper());
            CountDownTimer timer = this.countdownTimer;
            listener.postDelayed(new DelayedAction(timer, 3), PASS_DELAY.toMillis());
        }
    }
}
