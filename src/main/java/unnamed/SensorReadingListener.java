package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

/** A sensor listener that only takes readings; accuracy changes are ignored. */
public interface SensorReadingListener extends SensorEventListener {
  @Override
  default void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
