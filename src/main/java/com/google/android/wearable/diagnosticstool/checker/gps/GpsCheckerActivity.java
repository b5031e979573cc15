/*
 * Checks whether the device can get a GPS fix within 40 seconds. onTimeout calls startLocating.
 * That method fails the check at once when the helper has no LocationManager and asks the user to
 * enable location when it is off. Otherwise it starts observing GNSS status and a
 * CountdownViewModel whose remaining-time and finished values go to CheckerResultObserver
 * instances. locating keeps startLocating from running twice and stops onCancel from reporting
 * mid-search. finishCheck sends a "fail" readyState to triage code T050; reportResult derives a
 * detail line from readyState and gpsState, stores it in nmeaStatus and reports it.
 */
package com.google.android.wearable.diagnosticstool.checker.gps;

import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.ComponentHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.CreationExtras;
import unnamed.CheckerResultObserver;
import unnamed.CheckerLifecycleObserver;
import unnamed.GnssState;
import unnamed.GpsViewModel;
import unnamed.CountdownViewModel;
import unnamed.CountdownViewModelFactory;
import unnamed.LocationSensorHelper;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.LocationSettingsDialogFragment;
import unnamed.DelayedAction;
import unnamed.CheckerBaseActivity;
import unnamed.TriageUtils;
import unnamed.ImmutableList;
import unnamed.ViewModelProvider;
import unnamed.ActivityResultLauncher;

/** GPS checker. */
public final class GpsCheckerActivity extends CheckerBaseActivity {
  // Time limit to get GPS fix.
  private static final Duration timeout = Duration.ofSeconds(40);

  // A helper class to check GPS sensor status.
  LocationSensorHelper locationChecker;

  // Collect the sensor value and results.
  public GpsViewModel viewModel;

  /**
   * reportResult reads its gnssStatus; while that is null, a failed check is described as having
   * no signal.
   */
  public GnssState gpsState = new GnssState();

  // Implements countdown timer with view model.
  public CountdownViewModel fixViewModel;

  public TextView statusView;

  public TextView detailView;

  /**
   * startLocating sets this once a search begins; it blocks a second start and makes onCancel skip
   * reporting.
   */
  public boolean locating = false;

  @Override
  public int getTitleRes() {
    return R.string.gps_checker_title;
  }

  @Override
  public int getMessageRes() {
    return R.string.gps;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.activity_gps_checker);
    statusView = findViewById(R.id.primary_status);
    detailView = findViewById(R.id.checker_status);
    setupViewModel();
    // Created only when absent, so an existing helper is kept.
    if (locationChecker == null) {
      locationChecker = new LocationSensorHelper(this, new DelayedAction(this, 9));
    }
  }

  public void finishCheck() {
    // readyState holds the result string; "fail" goes to triage code T050, and any other value is
    // reported as is.
    if (TextUtils.equals((CharSequence) viewModel.readyState.getValue(), "fail")) {
      TriageUtils.launchTriageCodes(this, R.string.gps, ImmutableList.of("T050"), true);
    } else {
      reportResult();
    }
  }

  @Override
  public void onTimeout() {
    startLocating();
  }

  @Override
  protected void onCancel() {
    // During a search cancel does nothing; otherwise the current readyState is reported.
    if (!locating) {
      reportResult();
    }
  }

  @Override
  public void reportResult() {
    GpsViewModel viewModel = this.viewModel;
    // With readyState "fail" and no GNSS status this gives "Fail: " plus the no-signal text;
    // "fail" with 12 satellites gives "GPS satellite count: 12"; any other state gives an empty
    // string.
    String string =
        viewModel.readyState.getValue().equals("fail")
            ? gpsState.gnssStatus == null
                ? String.format("Fail: %s", getString(R.string.gps_fail_no_signal))
                : String.format(
                    Locale.getDefault(),
                    "GPS satellite count: %d",
                    gpsState.gnssStatus.getSatelliteCount())
            : "";
    // Stored first, so the details below are read back from the view model.
    viewModel.nmeaStatus.setValue(string);
    ImmutableList code = triageCode;
    SimpleDateFormat format = timeFormat;
    long startMillis = startTimeMillis;
    GpsViewModel viewModel1 = this.viewModel;
    ResultBuilder resultBuilder = ResultFactory.create();
    resultBuilder.setResult((String) viewModel1.readyState.getValue());
    resultBuilder.setDetails((String) viewModel1.nmeaStatus.getValue());
    resultBuilder.setTriageCodes(code);
    resultBuilder.setTimestamp(Instant.now());
    long duration = Instant.now().minusMillis(startMillis).toEpochMilli();
    resultBuilder.setDuration(format.format(Long.valueOf(duration)));
    TriageUtils.showResult(this, resultBuilder.build(), checkerIndex);
  }

  private void setupViewModel() {
    // Collect the sensor value and results.
    ComponentHelper viewModelStore = getViewModelStore();
    ViewModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
    CreationExtras extras = ViewModelHelper.getCreationExtras(this);
    defaultViewModelProviderFactory.getClass();
    extras.getClass();
    viewModel =
        (GpsViewModel)
            ViewModelHelper.get(
                GpsViewModel.class,
                new ViewModelProvider(
                    viewModelStore, defaultViewModelProviderFactory, extras));
    viewModel.gnssStatus.observe(this, new CheckerResultObserver(this, 18));

    // Connects the view model to this activity; the instance is not kept.
    GpsViewModel viewModel = this.viewModel;
    new CheckerLifecycleObserver(this, this, viewModel, 0);
  }

  public void startLocating() {
    if (locating) {
      return;
    }

    LocationSensorHelper sensorHelper = this.locationChecker;
    LocationManager locationManager = sensorHelper.locationManager;
    if (locationManager == null) {
      // Without a LocationManager no fix is possible, so the check fails and finishes at once with
      // the no-signal detail.
      viewModel.readyState.setValue("fail");
      viewModel.nmeaStatus.setValue(String.format("Fail: %s", getString(R.string.gps_fail_no_signal)));
      finishCheck();

    } else if (!locationManager.isLocationEnabled()) {
      // Asks the user to turn on location first.
      ActivityResultLauncher permissionLauncher = sensorHelper.permissionLauncher;
      // locating stays false on this path, so a later call to startLocating isn't blocked once
      // location is on.
      LocationSettingsDialogFragment dialog = new LocationSettingsDialogFragment();
      dialog.activityLauncher = permissionLauncher;
      dialog.init();
      dialog.show(
          sensorHelper.activity.getSupportFragmentManager(),
          LocationSettingsDialogFragment.EMPTY_TEXT);

    } else {
      locating = true;
      // 0 is View.VISIBLE.
      detailView.setVisibility(0);
      viewModel.observeGnssStatus();
      // The factory carries the 40-second timeout into the countdown view model.
      CountdownViewModelFactory factory2 =
          new CountdownViewModelFactory(getApplication(), timeout);
      ComponentHelper viewModelStore = getViewModelStore();
      CreationExtras extras = ViewModelHelper.getCreationExtras(this);
      extras.getClass();
      fixViewModel =
          (CountdownViewModel)
              ViewModelHelper.get(
                  CountdownViewModel.class,
                  new ViewModelProvider(viewModelStore, factory2, extras));
      fixViewModel.remainingText.observe(this, new CheckerResultObserver(this, 16));
      fixViewModel.finished.observe(this, new CheckerResultObserver(this, 17));
      fixViewModel.start();
    }
  }
}
