/*
 * Runs an automated accelerometer check through an AccelerometerViewModel taken from the
 * activity's ViewModelStore, so the same instance is returned while that store lives. onCreate
 * attaches observers to the view model's countdown, result and finished LiveData. onTimeout starts
 * the check itself: it registers the view model as the sensor listener, marks the data failed,
 * starts the countdown timer and posts finished = false. onCancel asks the view model to stop, and
 * reportResult reads the view model's result and its sensorData message.
 */
package com.google.android.wearable.diagnosticstool.checker.sensor.accelerometer;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.AccelerometerViewModel;
import unnamed.CheckerBaseActivity;
import unnamed.CheckerObserver;
import unnamed.CheckerResultObserver;
import unnamed.ComponentHelper;
import unnamed.CreationExtras;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.ViewModelProvider;

public final class AccelerometerCheckerActivity extends CheckerBaseActivity {
  public AccelerometerViewModel viewModel;
  public TextView primaryText;
  public TextView secondaryText;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, so it cannot rely on anything the base onCreate sets up.
    hideButtons();
    super.onCreate(savedInstanceState);

    inflateContent(R.layout.activity_accelerometer_checker);
    primaryText = findViewById(R.id.checker_status);
    secondaryText = findViewById(R.id.sensor_value);
    ComponentHelper viewModelStore = getViewModelStore();
    ViewModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
    CreationExtras creationExtras = ViewModelHelper.getCreationExtras(this);
    // ViewModelProvider keyed by class returns the instance already in the store if one exists,
    // and creates one through the default factory otherwise.
    viewModel = (AccelerometerViewModel) ViewModelHelper.get(AccelerometerViewModel.class,
        new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras));
    viewModel.countdownLiveData.observe(this, new CheckerResultObserver(this, 20));
    viewModel.resultLiveData.observe(this, new CheckerObserver(this, 1));
    viewModel.finishedLiveData.observe(this, new CheckerObserver(this, 0));
  }

  @Override
  protected final void onTimeout() {
    AccelerometerViewModel viewModel = this.viewModel;
    SensorManager sensorManager = viewModel.sensorManager;
    // registerListener returns false when the sensor cannot be enabled, which includes
    // getDefaultSensor returning null on a device without an accelerometer.
    if (!sensorManager.registerListener(viewModel,
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)) {
      viewModel.sensorData.markNotEnabled();
    }
    // Runs whether or not registration succeeded, so the failed mark is in place before any sample
    // is delivered on this thread.
    viewModel.sensorData.markFailed();
    viewModel.countdownTimer.start();
    // Observers of finishedLiveData receive false on each start, including a restart.
    viewModel.finishedLiveData.setValue(false);
  }

  @Override
  protected final void onCancel() {
    viewModel.stopChecking();
  }

  @Override
  public final void reportResult() {
    ResultBuilder builder = ResultFactory.create();
    builder.setResult(viewModel.getResult());
    // The details are the view model's sensorData message, which can reflect the not-enabled mark
    // set in onTimeout.
    builder.setDetails(viewModel.sensorData.message);
    builder.setTriageCodes(triageCode);
    builder.setTimestamp(Instant.now());
    builder.setDuration(timeFormat.format(Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
    TriageUtils.showResult(this, builder.build(), checkerIndex);
  }

  @Override
  public final int getMessageRes() {
    return R.string.automated_check_message;
  }

  @Override
  public final int getTitleRes() {
    return R.string.accelerometer;
  }
}
