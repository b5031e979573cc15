/*
 * Ties a sensor listener to a lifecycle. The constructor adds itself as an observer, onResume
 * registers the listener for the chosen sensor and records the result, and onPause unregisters it.
 * The other lifecycle callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.Optional;

public final class SensorLifecycleListener implements DefaultLifecycleObserver {
  private final SensorReadingListener listener;

  public final Optional<ImmutableList> sensorFilter;
  private final SensorManager sensorManager;
  private final int sensorType;

  public boolean registered;

  public SensorLifecycleListener(
      Context context, LifecycleOwner owner, int sensorType, SensorReadingListener listener) {
    this.sensorType = sensorType;
    this.sensorFilter = Optional.ofNullable(null);
    this.listener = listener;
    this.registered = false;

    this.sensorManager = context.getSystemService(SensorManager.class);
    owner.getLifecycle().addObserver(this);
  }

  @Override public void onCreate(LifecycleOwner owner) {}

  @Override public void onStart(LifecycleOwner owner) {}

  @Override public void onResume(LifecycleOwner owner) {
    Sensor defaultSensor = sensorManager.getDefaultSensor(sensorType);

    // Without a default sensor, or with an empty filter, the default sensor is used as is.
    if (defaultSensor != null && !sensorFilter.isEmpty()) {
      // With a filter present, pick a sensor of the same type from the full list instead.
      boolean wakeUpSensor = defaultSensor.isWakeUpSensor();
      // Candidates pass WakeUpFilter, given the default sensor's wake-up flag, and then the name
      // filter; with no match the sensor becomes null.
      defaultSensor =
          (Sensor) sensorManager.getSensorList(sensorType).stream()
              .filter(
                  new WakeUpFilter(wakeUpSensor, 1))
              // Name contained in the filter list.
              .filter(
                  new SelectorPredicate(this, 1))
              .findAny()
              .orElse(null);
    }

    // registered keeps the boolean that registerListener returned for this resume.
    registered = sensorManager.registerListener(listener, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
  }

  @Override public void onPause(LifecycleOwner owner) {
    // Removes the listener from every sensor it was registered for.
    sensorManager.unregisterListener(listener);
  }

  @Override public void onStop(LifecycleOwner owner) {}

  @Override public void onDestroy(LifecycleOwner owner) {}
}
