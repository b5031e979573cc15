/*
 * Checks whether the default eUICC reports a card id that ExcludedValueFilter allows, and shows
 * pass or fail. onTimeout gets the card id from the TelephonyManager in the view model's
 * repository and puts the boolean into statusLiveData. The activity observes that data, so
 * onChanged then records the result string, updates resultView and posts timeoutTask on the
 * handler after retryDelay. onCancel posts the same task, and onDestroy removes any pending post.
 * reportResult packages result with the inherited triage codes, timing fields and checker index.
 */
package com.google.android.wearable.diagnosticstool.checker.esim;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import unnamed.Observer;
import unnamed.ComponentHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.CreationExtras;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.DelayedAction;
import unnamed.CheckerBaseActivity;
import unnamed.ExcludedValueFilter;
import unnamed.DiagnosticsViewModel;
import unnamed.TriageUtils;
import unnamed.ViewModelProvider;

/** Activity of esim/eUICC check. */
public final class ESimCheckerActivity extends CheckerBaseActivity
    implements Observer<Boolean> {
  // The delay before the scheduled task runs.
  private static final Duration retryDelay = Duration.ofSeconds(3);

  // The check result: "not_ready", "pass" or "fail".
  public String result = "not_ready";

  // Displays the check result on screen.
  private TextView resultView;

  // Runs the delayed task.
  private Handler handler;

  /**
   * scheduleTimeout posts this instance and onDestroy removes it; both must use the same object,
   * or removeCallbacks misses the pending post.
   */
  private Runnable timeoutTask;

  /**
   * onTimeout writes to its statusLiveData and reads the TelephonyManager from its repository.
   */
  private DiagnosticsViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    hideButtons();

    super.onCreate(savedInstanceState);

    // Initializes content view.
    inflateContent(R.layout.activity_esim_checker);
    resultView = findViewById(R.id.esim_result);

    // Listens to the live data change.
    ComponentHelper viewModelStore = getViewModelStore();
    ViewModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
    CreationExtras extras = ViewModelHelper.getCreationExtras(this);
    // Calling getClass() throws NullPointerException on a null value, so a missing factory or
    // missing extras fails here, before the provider is built.
    defaultViewModelProviderFactory.getClass();
    extras.getClass();
    viewModel =
        (DiagnosticsViewModel)
            ViewModelHelper.get(
                DiagnosticsViewModel.class,
                new ViewModelProvider(
                    viewModelStore, defaultViewModelProviderFactory, extras));
    // This activity is both the lifecycle owner and the observer, so values set on statusLiveData
    // reach onChanged, including the one onTimeout sets.
    viewModel.statusLiveData.observe(this, this);

    // Prepares the delayed task.
    Looper looper = Looper.myLooper();
    handler = new Handler(looper);
    timeoutTask = new DelayedAction(this, 8);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes a pending post so the task cannot run after destruction.
    handler.removeCallbacks(timeoutTask);
  }

  @Override
  public int getTitleRes() {
    return R.string.automated_check_message;
  }

  @Override
  public int getMessageRes() {
    return R.string.esim;
  }

  @Override
  protected void onTimeout() {
    DiagnosticsViewModel viewModel = this.viewModel;
    int cardId =
        ((TelephonyManager) viewModel.repository.telephonyManager).getCardIdForDefaultEuicc();
    boolean isValidCardId = ExcludedValueFilter.isValueAllowed(cardId);
    viewModel.statusLiveData.setValue(isValidCardId);
  }

  @Override
  protected void onCancel() {
    scheduleTimeout();
  }

  @Override
  public void onChanged(Boolean hasValidCardId) {
    result = hasValidCardId ? "pass" : "fail";
    resultView.setText(hasValidCardId ? R.string.esim_result_pass : R.string.esim_result_fail);
    scheduleTimeout();
  }

  private void scheduleTimeout() {
    // retryDelay.toMillis() is 3000.
    handler.postDelayed(timeoutTask, retryDelay.toMillis());
  }

  @Override
  public void reportResult() {
    ResultBuilder resultBuilder = ResultFactory.create();
    resultBuilder.setResult(result);
    resultBuilder.setTriageCodes(triageCode);
    resultBuilder.setTimestamp(Instant.now());
    // Now minus startTimeMillis gives the elapsed milliseconds: with now at 12_000 and start at
    // 9_500 the value is 2_500, which timeFormat then formats.
    long duration = Instant.now().minusMillis(startTimeMillis).toEpochMilli();
    resultBuilder.setDuration(timeFormat.format(Long.valueOf(duration)));
    TriageUtils.showResult(this, resultBuilder.build(), checkerIndex);
  }
}
