/*
 * Checks LTE service by reading the current signal strength once mobile data is on.
 * LteCheckerController holds the shared state: status and message for the report, ready once a
 * reading has started, the TelephonyManager and a timer. onTimeout opens the data roaming settings
 * through settingsLauncher when data is off; otherwise it calls readSignalStrength, starts the
 * timer and sets ready. readSignalStrength writes status into the controller, the RSRP value into
 * the view model and a level through SignalMonitor. finishCheck sends a "fail" status to triage
 * code T047 and reports anything else.
 */
package com.google.android.wearable.diagnosticstool.checker.lte;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.ComponentHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.CreationExtras;
import unnamed.CheckerResultObserver;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.ActivityCallbackDispatcher;
import unnamed.CheckerBaseActivity;
import unnamed.LteChecker;
import unnamed.LteCheckerController;
import unnamed.StatusViewModel;
import unnamed.TriageUtils;
import unnamed.ImmutableList;
import unnamed.SignalMonitor;
import unnamed.ViewModelProvider;
import unnamed.ActivityResultLauncher;
import unnamed.StartActivityForResult;

/** Device LTE network status checker. */
public final class LteCheckerActivity extends CheckerBaseActivity {
  /**
   * As a field initializer, the registration runs during construction, before onCreate; results go
   * to an ActivityCallbackDispatcher.
   */
  private final ActivityResultLauncher settingsLauncher =
      registerForActivityResult(new StartActivityForResult(), new ActivityCallbackDispatcher(this, 4));

  /**
   * Assigned only in onCreate, to an LteCheckerController, which is what makes the casts in this
   * class hold.
   */
  private LteChecker lteChecker;

  public TextView rsrpView;

  public TextView ratingView;

  private StatusViewModel viewModel;

  private SignalMonitor signalMonitor;

  @Override
  public int getTitleRes() {
    return R.string.lte_checker_title;
  }

  @Override
  public int getMessageRes() {
    return R.string.lte;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.activity_lte_checker);
    rsrpView = findViewById(R.id.checker_status);
    ratingView = findViewById(R.id.lte_level);

    // Observes the signal strength value.
    ComponentHelper viewModelStore = getViewModelStore();
    ViewModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
    CreationExtras extras = ViewModelHelper.getCreationExtras(this);
    defaultViewModelProviderFactory.getClass();
    extras.getClass();
    viewModel =
        (StatusViewModel)
            ViewModelHelper.get(
                StatusViewModel.class,
                new ViewModelProvider(
                    viewModelStore, defaultViewModelProviderFactory, extras));
    viewModel.status.observe(this, new CheckerResultObserver(this, 19));

    lteChecker = new LteCheckerController(this, getSystemService(TelephonyManager.class));
    signalMonitor =
        new SignalMonitor(
            getSystemService(TelephonyManager.class), lteChecker, viewModel);
  }

  public void finishCheck() {
    if (TextUtils.equals(((LteCheckerController) lteChecker).status, "fail")) {
      TriageUtils.launchTriageCodes(this, R.string.lte, ImmutableList.of("T047"), true);
    } else {
      reportResult();
    }
  }

  @Override
  public void onTimeout() {
    LteChecker lteChecker = this.lteChecker;
    LteCheckerController controller = (LteCheckerController) lteChecker;
    // Once a reading has started, later timeouts do nothing.
    if (controller.ready) {
      return;
    }
    TelephonyManager telephonyManager = controller.telephonyManager;
    boolean isDataEnabled = telephonyManager.isDataEnabled();
    // ready stays false on this path, so once data is enabled a later onTimeout can start the
    // reading.
    if (!isDataEnabled) {
      // Lets the user enable mobile data first.
      LteCheckerActivity activity = controller.activity;
      Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
      activity.settingsLauncher.launch(intent);
    } else {
      controller.activity.readSignalStrength();
      controller.timer.start();
      controller.ready = true;
    }
  }

  @Override
  protected void onCancel() {
    LteChecker lteChecker = this.lteChecker;
    LteCheckerController controller = (LteCheckerController) lteChecker;
    // Cancel finishes the check only before a reading has started.
    if (!controller.ready) {
      controller.activity.finishCheck();
    }
  }

  @Override
  public void reportResult() {
    ResultBuilder resultBuilder = ResultFactory.create();
    resultBuilder.setResult(((LteCheckerController) lteChecker).status);
    resultBuilder.setDetails(((LteCheckerController) lteChecker).message);
    resultBuilder.setTriageCodes(triageCode);
    resultBuilder.setTimestamp(Instant.now());
    // Elapsed milliseconds since startTimeMillis, for example 9_000 now minus a 6_000 start gives
    // 3_000.
    long duration = Instant.now().minusMillis(startTimeMillis).toEpochMilli();
    resultBuilder.setDuration(timeFormat.format(Long.valueOf(duration)));
    TriageUtils.showResult(this, resultBuilder.build(), checkerIndex);
  }

  public void readSignalStrength() {
    rsrpView.setVisibility(0);
    ratingView.setVisibility(0);
    SignalMonitor signalMonitor = this.signalMonitor;
    TelephonyManager telephonyManager = signalMonitor.telephonyManager;
    int simState = telephonyManager.getSimState();
    // 5 is TelephonyManager.SIM_STATE_READY.
    if (simState != 5) {
      ((LteCheckerController) signalMonitor.checker).status = "fail";
      // Every failure path here uses level 1, and a usable reading uses 5.
      signalMonitor.updateLevel(1);
      return;
    }
    SignalStrength signalStrength = telephonyManager.getSignalStrength();
    if (signalStrength == null) {
      LteCheckerController controller = (LteCheckerController) signalMonitor.checker;
      controller.status = "fail";
      controller.message = "Not receive signal stregth.";
      signalMonitor.updateLevel(1);
      return;
    }

    // Entries are checked in order: the first non-LTE entry fails the check and ends the method,
    // even if LTE entries follow. An empty list changes nothing, so status keeps its previous
    // value.
    for (CellSignalStrength cellSignalStrength : signalStrength.getCellSignalStrengths()) {
      if (!(cellSignalStrength instanceof CellSignalStrengthLte)) {
        LteCheckerController controller = (LteCheckerController) signalMonitor.checker;
        controller.status = "fail";
        controller.message = "LTE has no signal.";
        signalMonitor.updateLevel(1);
        return;
      }
      int rsrp = ((CellSignalStrengthLte) cellSignalStrength).getRsrp();
      StatusViewModel statusViewModel = signalMonitor.viewModel;
      String str = String.valueOf(rsrp);
      // Each LTE entry overwrites the shown value, so the last one stays. An RSRP of -95 shows
      // "-95" and passes, while Integer.MAX_VALUE shows as 2147483647 and leaves status unchanged.
      statusViewModel.status.setValue(str);
      // Integer.MAX_VALUE means the RSRP is unavailable.
      if (rsrp != Integer.MAX_VALUE) {
        ((LteCheckerController) signalMonitor.checker).status = "pass";
        signalMonitor.updateLevel(5);
      }
    }
  }
}
