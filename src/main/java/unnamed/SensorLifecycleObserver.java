package unnamed;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the sensor only between resume and pause.
 */
public final class SensorLifecycleObserver implements abp {
  private final SensorManager sensorManager;
  private final SensorEventListener listener;
  private final int sensorType;

  /**
   * Result of the last registration. It is false when the sensor could not be registered and is
   * never reset on pause.
   */
  public boolean registered;
  public SensorLifecycleObserver(
          Context context, final acb owner, SensorValueListener listener, int sensorType) {
    this.sensorType = sensorType;
    this.registered = false;
    this.listener = listener;
    sensorManager = context.getSystemService(SensorManager.class);
    ((cw) owner).f.a(this);
  }

  /**
   * The extra array is unused, so both constructors behave alike.
   */
  public SensorLifecycleObserver(
          Context context, final acb owner, SensorValueListener listener, int sensorType, byte[] unused) {
    this.sensorType = sensorType;
    this.registered = false;
    this.listener = listener;
    sensorManager = context.getSystemService(SensorManager.class);
    ((cw) owner).f.a(this);
  }

  @Override
  public final void onCreate(acb owner) {
  }

  @Override
  public final void onStart(acb owner) {
  }

  @Override
  public final void onResume(acb owner) {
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
        // Sensor type 0 registers sensor 65556. Every other type registers sensor 34.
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
  public final void onPause(acb owner) {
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
  public final void onStop(acb owner) {
  }

  @Override
  public final void onDestroy(acb owner) {
  }
}
