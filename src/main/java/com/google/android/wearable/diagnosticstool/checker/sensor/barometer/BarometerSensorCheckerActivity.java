/*
 * Runs an automated barometer check using a presenter and a view. A SensorCheckerPresenter is
 * built with this activity as its view, a BarometerChecker, the value 1 and the presenter's
 * default duration. Values buffered in a SensorValueBuffer view model reach the presenter through
 * a ResultCallback3 observer. onTimeout starts the presenter and onCancel stops it. As the
 * SensorCheckerView, the activity displays the status and countdown text, begins sensor capture in
 * onCheckStarted, and in onCheckStopped sends "fail" to triage code T066 and everything else to
 * reportResult.
 */
package com.google.android.wearable.diagnosticstool.checker.sensor.barometer;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.ActivityHolder;
import unnamed.BarometerChecker;
import unnamed.CheckerBaseActivity;
import unnamed.CheckerHost;
import unnamed.ImmutableList;
import unnamed.ComponentHelper;
import unnamed.CreationExtras;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.RotationUtils;
import unnamed.SensorCheckConfig;
import unnamed.SensorCheckerPresenter;
import unnamed.SensorCheckerView;
import unnamed.CheckerPresenter;
import unnamed.SensorValueBuffer;
import unnamed.ResultCallback3;
import unnamed.TriageUtils;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.ViewModelProvider;

public final class BarometerSensorCheckerActivity extends CheckerBaseActivity implements SensorCheckerView {

  private TextView statusView;

  private TextView valueView;

  /**
   * Package-private and filled in only when null, so code in this package can assign a host before
   * onCreate runs; onCheckStarted requires it to be an ActivityHolder.
   */
  CheckerHost host;
  CheckerPresenter presenter;

  public SensorValueBuffer viewModel;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    hideButtons();
    super.onCreate(savedInstanceState);

    // The presenter must exist before the buffer observer below is given it; created after that
    // point, the observer would receive a null presenter.
    presenter = new SensorCheckerPresenter(this, new BarometerChecker(), 1,
        SensorCheckerPresenter.defaultDuration);
    if (host == null) {
      host = new ActivityHolder(this);
    }

    inflateContent(R.layout.activity_barometer_checker);
    valueView = findViewById(R.id.sensor_value);
    statusView = findViewById(R.id.checker_status);

    ComponentHelper viewModelStore = getViewModelStore();
    ViewModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
    CreationExtras creationExtras = ViewModelHelper.getCreationExtras(this);
    viewModel = (SensorValueBuffer) ViewModelHelper.get(SensorValueBuffer.class,
        new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras));

    // Each change to the buffer LiveData reaches the presenter through this callback while the
    // activity is at least STARTED.
    viewModel.buffer.observe(this, new ResultCallback3(presenter, 1));
  }

  @Override
  protected final void onTimeout() {
    presenter.start();
  }

  @Override
  protected final void onCancel() {
    presenter.stop();
  }

  @Override
  public final void reportResult() {
    ResultBuilder builder = ResultFactory.create();
    builder.setResult(presenter.getStatus());
    builder.setDetails(presenter.getMessage());
    builder.setTriageCodes(triageCode);
    builder.setTimestamp(Instant.now());
    builder.setDuration(timeFormat.format(
        Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
    TriageUtils.showResult(this, builder.build(), checkerIndex);
  }

  @Override
  public final void setStatus(String status) {
    // Status text goes to the sensor_value view, not to checker_status.
    valueView.setText(status);
  }

  @Override
  public final void setCountdown(String countdown) {
    // Countdown text goes to the checker_status view.
    statusView.setText(countdown);
  }

  @Override
  public final void onCheckStarted() {
    // The cast throws ClassCastException if host was set to a CheckerHost that is not an
    // ActivityHolder; the activity is then cast back to this class to reach its buffer.
    CheckerBaseActivity activity = ((ActivityHolder) host).activity;
    if (!RotationUtils.startCheck(activity, activity,
        new SensorCheckConfig(6, ((BarometerSensorCheckerActivity) activity).viewModel.buffer))) {
      // Runs only when RotationUtils.startCheck returns false; the presenter is marked failed and
      // then not enabled, so the outcome does not depend on any samples.
      presenter.markFailed();
      presenter.markNotEnabled();
    }
  }

  @Override
  public final void onCheckStopped() {
    // The fail branch opens triage with code T066, and any other status, including null, is
    // reported directly.
    if (TextUtils.equals(presenter.getStatus(), "fail")) {
      TriageUtils.launchTriageCodes(this, R.string.barometer, ImmutableList.of("T066"), true);
    } else {
      reportResult();
    }
  }

  @Override
  public final int getMessageRes() {
    return R.string.automated_check_message;
  }

  @Override
  public final int getTitleRes() {
    return R.string.barometer;
  }
}
