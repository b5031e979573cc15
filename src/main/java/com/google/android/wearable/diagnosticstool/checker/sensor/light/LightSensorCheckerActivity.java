/*
 * Runs an automated light-sensor check with the same presenter and view setup as the other sensor
 * checkers. A SensorCheckerPresenter is built with this activity as its view, a SingleAxisChecker,
 * the value 0 and a 10-second SAMPLE_TIMEOUT. Values buffered in a SensorValueBuffer view model
 * reach the presenter through a ResultCallback3 observer. onTimeout starts the presenter and
 * onCancel stops it. onCheckStarted begins capture through RotationUtils.startCheckWithMode, and
 * onCheckStopped sends "fail" to triage code T060 and any other status to reportResult.
 */
package com.google.android.wearable.diagnosticstool.checker.sensor.light;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import unnamed.ActivityHolder;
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
import unnamed.SingleAxisChecker;
import unnamed.TriageUtils;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.ViewModelProvider;

public final class LightSensorCheckerActivity extends CheckerBaseActivity implements SensorCheckerView {

  /**
   * Ten seconds, handed to the presenter as its duration in place of the default duration.
   */
  private static final Duration SAMPLE_TIMEOUT = Duration.ofSeconds(10);
  private TextView statusView;

  private TextView valueView;
  public SensorValueBuffer viewModel;

  /**
   * Package-private and filled in only when still null in onCreate, so it can be set beforehand
   * from this package; it must be an ActivityHolder for onCheckStarted.
   */
  CheckerHost host;

  CheckerPresenter presenter;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Built before the observer below is attached, because the ResultCallback3 receives this
    // presenter reference.
    presenter = new SensorCheckerPresenter(this, new SingleAxisChecker(), 0,
        SAMPLE_TIMEOUT);
    if (host == null) {
      host = new ActivityHolder(this);
    }

    inflateContent(R.layout.activity_light_sensor_checker);
    valueView = findViewById(R.id.sensor_value);
    statusView = findViewById(R.id.checker_status);

    ComponentHelper viewModelStore = getViewModelStore();
    ViewModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
    CreationExtras creationExtras = ViewModelHelper.getCreationExtras(this);
    viewModel = (SensorValueBuffer) ViewModelHelper.get(SensorValueBuffer.class,
        new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras));
    // Buffer updates are delivered to the presenter only while this activity is at least STARTED.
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
    builder.setDuration(timeFormat.format(Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
    TriageUtils.showResult(this, builder.build(), checkerIndex);
  }

  @Override
  public final void setStatus(String status) {
    // Writes to the sensor_value view, while setCountdown writes to checker_status.
    valueView.setText(status);
  }

  @Override
  public final void setCountdown(String countdown) {
    statusView.setText(countdown);
  }

  @Override
  public final void onCheckStarted() {
    // Throws ClassCastException if host is not an ActivityHolder; the held activity is cast back
    // to this class to reach its view model buffer.
    CheckerBaseActivity activity = ((ActivityHolder) host).activity;
    // Passes the activity twice together with a mode argument, and the config pairs the value 5
    // with the buffer that the presenter's observer watches.
    if (!RotationUtils.startCheckWithMode(activity, activity, 5,
        new SensorCheckConfig(5, ((LightSensorCheckerActivity) activity).viewModel.buffer))) {
      // On a false return the presenter is marked failed and then not enabled, with no samples
      // collected.
      presenter.markFailed();
      presenter.markNotEnabled();
    }
  }

  @Override
  public final void onCheckStopped() {
    // Only the exact string "fail" opens triage with T060, and a null status goes to reportResult.
    if (TextUtils.equals(presenter.getStatus(), "fail")) {
      TriageUtils.launchTriageCodes(this, R.string.light_sensor, ImmutableList.of("T060"), true);
    } else {
      reportResult();
    }
  }

  @Override
  public final int getMessageRes() {
    return R.string.light_sensor_checker_message;
  }

  @Override
  public final int getTitleRes() {
    return R.string.light_sensor;
  }
}
