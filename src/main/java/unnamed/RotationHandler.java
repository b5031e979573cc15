package unnamed;

import android.hardware.SensorEvent;

/** Feeds each pressure reading into the air-leak view model. */
public final class RotationHandler implements SensorReadingListener {
  private final AirLeakCheckerViewModel viewModel;

  public RotationHandler(AirLeakCheckerViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    viewModel.pressureHolder.postValue(event.values.clone());
  }
}
