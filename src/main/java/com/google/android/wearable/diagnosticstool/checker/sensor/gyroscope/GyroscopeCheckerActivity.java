package com.google.android.wearable.diagnosticstool.checker.sensor.gyroscope;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.CheckerBaseActivity;
import unnamed.CheckerObserver;
import unnamed.ComponentHelper;
import unnamed.CreationExtras;
import unnamed.GyroscopeViewModel;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.ViewModelProvider;

public final class GyroscopeCheckerActivity extends CheckerBaseActivity {
  public GyroscopeViewModel viewModel;
  public TextView primaryText;
  public TextView secondaryText;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // Unlike the accelerometer and barometer checkers, the buttons are not hidden.
    super.onCreate(savedInstanceState);

    inflateContent(R.layout.activity_gyroscope_checker);
    // primaryText takes 2131427836 and secondaryText 2131427498, the reverse of the accelerometer
    // checker.
    primaryText = findViewById(R.id.sensor_value);
    secondaryText = findViewById(R.id.checker_status);
    ComponentHelper viewModelStore = getViewModelStore();
    ViewModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
    CreationExtras creationExtras = ViewModelHelper.getCreationExtras(this);
    viewModel = (GyroscopeViewModel) ViewModelHelper.get(GyroscopeViewModel.class,
        new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras));
    viewModel.resultLiveData.observe(this, new CheckerObserver(this, 2));
    viewModel.countdownLiveData.observe(this, new CheckerObserver(this, 3));
    viewModel.finishedLiveData.observe(this, new CheckerObserver(this, 4));
  }

  @Override
  protected final void onTimeout() {
    GyroscopeViewModel viewModel = this.viewModel;
    SensorManager sensorManager = viewModel.sensorManager;
    // If registration fails, e.g. getDefaultSensor returns null without a gyroscope, the data is
    // only marked unavailable and the run still starts.
    if (!sensorManager.registerListener(viewModel,
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI)) {
      viewModel.sensorData.markNotEnabled();
    }
    viewModel.sensorData.markFailed();
    viewModel.countdownTimer.start();
    viewModel.finishedLiveData.setValue(false);
  }

  @Override
  protected final void onCancel() {
    // Cancel only stops the view model's check; nothing is reported here.
    viewModel.stopChecking();
  }

  @Override
  public final void reportResult() {
    ResultBuilder builder = ResultFactory.create();
    builder.setResult(viewModel.getResult());
    builder.setDetails(viewModel.sensorData.message);
    builder.setTriageCodes(triageCode);
    builder.setTimestamp(Instant.now());
    builder.setDuration(timeFormat.format(Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
    TriageUtils.showResult(this, builder.build(), checkerIndex);
  }

  @Override
  public final int getMessageRes() {
    return R.string.gyroscope_checker_message;
  }

  @Override
  public final int getTitleRes() {
    return R.string.gyroscope;
  }
}
