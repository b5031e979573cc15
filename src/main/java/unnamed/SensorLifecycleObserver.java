/*
 * Ties a sensor listener to an owner's lifecycle. Each constructor adds this object to the owner's
 * lifecycleRegistry, casting the owner to ComponentActivity, so any other owner type throws
 * ClassCastException. onResume registers the listener and onPause unregisters it, so readings
 * arrive only while the owner is resumed. sensorType 0 selects sensor type 65556 and any other
 * value selects type 34, matching the branches in SensorValueListener. The two constructors do the
 * same work, and the byte array is ignored.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class SensorLifecycleObserver implements DefaultLifecycleObserver {
  private final SensorManager sensorManager;
  private final SensorEventListener listener;
  private final int sensorType;

  public boolean registered;
  public SensorLifecycleObserver(
          Context context, final LifecycleOwner owner, SensorValueListener listener, int sensorType) {
    this.sensorType = sensorType;
    this.registered = false;
    this.listener = listener;
    sensorManager = context.getSystemService(SensorManager.class);
    ((ComponentActivity) owner).lifecycleRegistry.addObserver(this);
  }

  public SensorLifecycleObserver(
          Context context, final LifecycleOwner owner, SensorValueListener listener, int sensorType, byte[] unused) {
    this.sensorType = sensorType;
    this.registered = false;
    this.listener = listener;
    sensorManager = context.getSystemService(SensorManager.class);
    ((ComponentActivity) owner).lifecycleRegistry.addObserver(this);
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
    // Both branches call registerSensor, which makes the actual sensor choice.
    switch (sensorType) {
      case 0:
        registerSensor();
        break;
      default:
        registerSensor();
        break;
    }
  }

  public final void registerSensor(){
    switch (sensorType) {
      case 0:
        // registered holds registerListener's boolean result, so it is false when registration
        // does not succeed. Events are requested at SENSOR_DELAY_UI.
        registered =
                sensorManager.registerListener(
                        listener,
                        sensorManager.getDefaultSensor(65556),
                        SensorManager.SENSOR_DELAY_UI);
        break;

      default:
        registered =
                sensorManager.registerListener(
                        listener,
                        sensorManager.getDefaultSensor(34),
                        SensorManager.SENSOR_DELAY_UI);
        break;
    }
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
    // Both branches unregister the listener from every sensor it was registered on. registered
    // keeps its last value afterwards.
    switch (sensorType) {
      case 0:
        sensorManager.unregisterListener(listener);
        break;

      default:
        sensorManager.unregisterListener(listener);
        break;
    }
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
  }
}
