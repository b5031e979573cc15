package unnamed;

import android.hardware.SensorEvent;

/** Listens to one sensor type and posts a copy of each reading into the checker's buffer. */
public final class SensorCheckConfig implements SensorReadingListener {
  public final int sensorType;
  private final MutableLiveData buffer;

  public SensorCheckConfig(int sensorType, MutableLiveData buffer) {
    this.sensorType = sensorType;
    this.buffer = buffer;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    buffer.postValue(event.values.clone());
  }
}
