/*
 * Smart-band check screen: after the base class's timeout it shows a status line, observes the
 * view model's flag, and starts a band sensor listener and a countdown, all of this once. A true
 * flag while result is still "not_ready" sets "pass", stops the countdown and ends the check.
 * showResult sends "fail" to triage and any other result to the result screen, which reportResult
 * fills with the result, the triage codes, the time and the elapsed duration.
 */
package com.google.android.wearable.diagnosticstool.checker.sensor.smartband;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import unnamed.CheckerBaseActivity;
import unnamed.DualValueViewModel;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.SensorLifecycleObserver;
import unnamed.SensorValueListener;
import unnamed.SmartBandCountdownTimer;
import unnamed.TriageUtils;
import unnamed.ViewModelProvider;
import unnamed.ViewModelHelper;
import unnamed.Observer;

/** Smart-band checker: passes once the band sensor reports the band attached. */
public final class SmartBandCheckerActivity extends CheckerBaseActivity implements Observer<Boolean> {
  public static final Duration pollInterval = Duration.ofSeconds(1);
  public static final Duration timeout = Duration.ofSeconds(20);
  /** Starts as "not_ready"; a reading of the band attached sets "pass", the timeout "fail". */
  public String result = "not_ready";
  public TextView statusView;
  private DualValueViewModel viewModel;
  private SmartBandCountdownTimer timer;

  @Override
  public int getTitleRes() {
    return R.string.smart_band;
  }

  @Override
  public int getMessageRes() {
    return R.string.smart_band_checker_message;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.smart_band_checker_activity);
    statusView = findViewById(R.id.smart_band_status);
    // Scoped to this activity's ViewModelStore, so the same view model comes back after a
    // configuration change.
    viewModel =
        (DualValueViewModel)
            ViewModelHelper.get(
                DualValueViewModel.class,
                new ViewModelProvider(
                    getViewModelStore(),
                    getDefaultViewModelProviderFactory(),
                    ViewModelHelper.getCreationExtras(this)));
  }

  @Override
  protected void onTimeout() {
    // The timer doubles as a started flag: a repeated timeout after the check began registers no
    // second observer or sensor listener.
    if (timer != null) {
      return;
    }
    statusView.setVisibility(View.VISIBLE);
    // This activity is the lifecycle owner, so flag changes reach onChanged only while it is
    // started, and they stop once it is destroyed.
    viewModel.flagLiveData.observe(this, this);
    // Listens to the band sensor (type 0) while the screen is resumed.
    new SensorLifecycleObserver(this, this, new SensorValueListener(viewModel, 0), 0);
    timer = new SmartBandCountdownTimer(this);
    timer.start();
  }

  @Override
  public void onChanged(Boolean attached) {
    // Only a reading of the band attached ends the check, and only once.
    if (attached && TextUtils.equals(result, "not_ready")) {
      result = "pass";
      timer.cancel();
      statusView.setVisibility(View.GONE);
      showResult();
    }
  }

  @Override
  protected void onCancel() {
    // Before the check starts, cancel reports "not_ready".
    if (timer == null) {
      showResult();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The timer exists only once the check has started.
    if (timer != null) {
      timer.cancel();
    }
  }

  public void showResult() {
    if (TextUtils.equals(result, "fail")) {
      TriageUtils.startTriage(this, R.string.smart_band);
    } else {
      reportResult();
    }
  }

  @Override
  public void reportResult() {
    ResultBuilder resultBuilder = ResultFactory.create();
    resultBuilder.setResult(result);
    resultBuilder.setTriageCodes(triageCode);
    resultBuilder.setTimestamp(Instant.now());
    // Elapsed milliseconds are now minus startTimeMillis; for example, a start 12,500 ms ago gives
    // 12,500 before formatting.
    long duration = Instant.now().minusMillis(startTimeMillis).toEpochMilli();
    resultBuilder.setDuration(timeFormat.format(Long.valueOf(duration)));
    TriageUtils.showResult(this, resultBuilder.build(), checkerIndex);
  }
}
