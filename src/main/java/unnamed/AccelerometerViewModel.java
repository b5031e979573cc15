/*
 * Runs a timed accelerometer check. onSensorChanged keeps only type 1 events, passes their values
 * to sensorData and posts the formatted text to resultLiveData. A countdown timer is built with a
 * 3000 ms total and a 1000 ms interval. stopChecking ends the run: it unregisters the listener,
 * cancels the timer and sets finishedLiveData to true. getResult exposes the status string that
 * sensorData has built up.
 */
package unnamed;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;

import java.time.Duration;

public final class AccelerometerViewModel extends ViewModel implements SensorEventListener {

  public final MutableLiveData resultLiveData = new MutableLiveData();
  public final MutableLiveData countdownLiveData = new MutableLiveData();
  public final MutableLiveData finishedLiveData = new MutableLiveData();
  public final ThreeAxisSensorChecker sensorData = new ThreeAxisSensorChecker();
  public final SensorManager sensorManager;

  public final CountDownTimer countdownTimer;

  private static final Duration WAIT_DURATION = Duration.ofSeconds(3);
  private static final Duration TICK_DURATION = Duration.ofSeconds(1);

  public AccelerometerViewModel(Application application) {
    super(application);
    sensorManager = application.getSystemService(SensorManager.class);
    countdownTimer =
        new AccelerometerCountdownTimer(
            this, WAIT_DURATION.toMillis(), TICK_DURATION.toMillis());
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    // Type 1 is Sensor.TYPE_ACCELEROMETER, so events from any other sensor sharing this listener
    // are ignored and never reach sensorData.
    if (event.sensor.getType() != 1) {
      return;
    }
    float[] values = event.values;
    sensorData.update(values);
    resultLiveData.setValue(SensorValueFormatter.format(values));
  }

  /**
   * The listener is unregistered first so that no later reading can change sensorData.status.
   * Observers react to finishedLiveData becoming true by calling getResult, for example
   * CheckerObserver kind 0.
   */
  public final void stopChecking() {
    sensorManager.unregisterListener(this);
    countdownTimer.cancel();
    finishedLiveData.setValue(true);
  }

  /**
   * CheckerObserver compares this string with "fail" to choose between launching triage codes and
   * reporting the result.
   */
  public final String getResult() {
    return sensorData.status;
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
