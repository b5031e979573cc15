/*
 * Turns changes in a sensor's first value into LiveData updates on a view model. lastValue starts
 * at 0, and only a reading whose values[0] differs from lastValue acts. With sensorType 0, type
 * 65556 events set DualValueViewModel: a change to 1 posts values[1] and true, a change to 0 posts
 * 0 and false. With any other sensorType, a type 34 reading changing to 1 sets
 * BiosensorViewModel.status to true, and nothing here sets it back.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class SensorValueListener implements SensorEventListener {

  private final int sensorType;
  float lastValue;
  private final ViewModel target;

  public SensorValueListener(ViewModel target, int sensorType) {
    this.sensorType = sensorType;
    lastValue = 0.0f;
    this.target = target;
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    switch (sensorType) {
      case 0:
        if (event.sensor.getType() == 65556) {
          float f = event.values[0];
          float f2 = event.values[1];
          // Because lastValue starts at 0, a first reading of 0 posts nothing. For example,
          // readings 0, 1, 1, 0 post only on the second reading (flag true) and the fourth (flag
          // false). A change to any other value just updates lastValue.
          if (f != lastValue) {
            if (f == 1.0f) {
                DualValueViewModel dualValueViewModel = (DualValueViewModel) target;
                Float f3 = f2;
                // The value is posted before the flag, so an observer of the flag that reads
                // valueLiveData already finds the matching value.
                dualValueViewModel.valueLiveData.setValue(f3);
                dualValueViewModel.flagLiveData.setValue(true);
            }
            if (f == 0.0f) {
                DualValueViewModel dualValueViewModel = (DualValueViewModel) target;
                Float f4 = 0.0f;
                dualValueViewModel.valueLiveData.setValue(f4);
                Boolean bool = false;
                dualValueViewModel.flagLiveData.setValue(bool);
            }
            lastValue = f;
            break;
          } else {
            break;
          }
        } else {
          // Events of other types return here, so they never reach the default branch's type 34
          // check.
          return;
        }
      default:
        // target is cast to BiosensorViewModel only inside this branch, so a DualValueViewModel
        // target with a nonzero sensorType throws ClassCastException on the first type 34 reading
        // of 1.
        if (event.sensor.getType() == 34) {
          float f5 = event.values[0];
          if (f5 != lastValue) {
            if (f5 == 1.0f) {
              ((BiosensorViewModel) target).status.setValue(true);
            }
            lastValue = f5;
            break;
          } else {
            break;
          }
        } else {
          break;
        }
    }
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
