/*
 * Runs a wireless-charging check with a WirelessChargingPresenter and a countdown timer, both
 * built with this activity. The base timeout enables the start button and starts the countdown.
 * onCountdownFinished then starts the check, creating a BatteryReceiverRegistrar with a
 * ChargingStateHolder over the shared DiagnosticViewModel, and starts the presenter's timer. The
 * presenter's awaitingResult flag guards this start and also decides whether cancel may finish.
 * The result record carries the presenter's status and message plus the elapsed time.
 */
package com.google.android.wearable.diagnosticstool.checker.charging;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import unnamed.BatteryEventListener;
import unnamed.BatteryInfoObserver;
import unnamed.BatteryReceiverRegistrar;
import unnamed.ChargingStateHolder;
import unnamed.CheckerBaseActivity;
import unnamed.ClickListener;
import unnamed.DiagnosticViewModel;
import unnamed.PowerStateProto;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;
import unnamed.WirelessChargingCountdownTimer;
import unnamed.WirelessChargingPresenter;
import unnamed.ComponentHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.CreationExtras;
import unnamed.ImmutableList;
import unnamed.ViewModelProvider;

/**
 * This activity uses {@link WirelessChargingPresenter} to guide
 * the user to place the device on a wireless charger.
 */
public final class WirelessChargingCheckerActivity
extends CheckerBaseActivity implements BatteryEventListener {

    public static final Duration TIMEOUT_DURATION = Duration.ofSeconds(10);
    public static final Duration TICK_INTERVAL3 = Duration.ofSeconds(1);

    public ImageView iconView;
    public TextView messageView;
    public TextView statusView;
    public TextView hintView;
    public Button actionButton;

    public WirelessChargingPresenter chargingState;
    public WirelessChargingCountdownTimer countdownTimer;
    public DiagnosticViewModel viewModel;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.chargingState = new WirelessChargingPresenter(this);
        inflateContent(R.layout.activity_wireless_charging_checker);
        this.iconView = findViewById(R.id.charging_icon);
        // This checker binds messageView to R.id.checker_status and statusView to
        // R.id.charging_status_text, the reverse of the wired checker's pairing.
        this.messageView = findViewById(R.id.checker_status);
        this.statusView = findViewById(R.id.charging_status_text);
        this.hintView = findViewById(R.id.dock_hint);
        this.countdownTimer = new WirelessChargingCountdownTimer(this);
        this.actionButton = findViewById(R.id.start_button);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new ClickListener(this, 16, null));
        ComponentHelper viewModelStore = getViewModelStore();
        ViewModelFactory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = ViewModelHelper.getCreationExtras(this);
        viewModel = (DiagnosticViewModel) ViewModelHelper.get(
            DiagnosticViewModel.class, new ViewModelProvider(viewModelStore, factory, extras));
        // State updates from the view model reach the presenter through a BatteryInfoObserver
        // bound to this activity's lifecycle.
        viewModel.state.observe(this, new BatteryInfoObserver(chargingState));
    }

    @Override
    public final void onStartCheck() {
        // Unlike the wired checker, the dock hint's visibility is left unchanged when the check
        // starts.
        actionButton.setEnabled(false);
        iconView.setVisibility(View.VISIBLE);
        new BatteryReceiverRegistrar(getApplicationContext(), this, new ChargingStateHolder(viewModel));
    }

    /** The countdown's end starts the presenter's wait for the charger, once. */
    public final void onCountdownFinished() {
        // The same flag makes onCancel stop finishing, so once the presenter's timer runs, only
        // the presenter's own outcome ends the check.
        if (!chargingState.awaitingResult) {
            onStartCheck();
            chargingState.timer.start();
            chargingState.awaitingResult = true;
        }
    }

    @Override
    protected final void onTimeout() {
        actionButton.setEnabled(true);
        countdownTimer.start();
    }

    @Override
    protected final void onCancel() {
        // Before the wait has begun, cancel finishes right away with whatever status the presenter
        // holds.
        if (!chargingState.awaitingResult) {
            chargingState.view.onCheckFinished();
        }
    }

    @Override
    public final void reportResult() {
        ResultBuilder builder = ResultFactory.create();
        builder.setResult(chargingState.status);
        builder.setDetails(chargingState.message);
        builder.setTriageCodes(triageCode);
        builder.setTimestamp(Instant.now());
        // Elapsed time is the current epoch millis minus startTimeMillis, formatted by timeFormat.
        builder.setDuration(timeFormat.format(Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }

    @Override
    public final int getTitleRes() {
        return R.string.wireless_charging;
    }

    @Override
    public final int getMessageRes() {
        return R.string.wireless_charging_checker_message;
    }

    @Override
    public final void onCheckFinished() {
        // A "fail" opens triage with the single code list for wireless charging; any other status
        // is reported directly.
        if (TextUtils.equals(chargingState.status, "fail")) {
            TriageUtils.launchTriageCodes(
                this,
                R.string.wireless_charging,
                ImmutableList.of("T003"),
                true
            );
        } else {
            reportResult();
        }
    }

    @Override
    public final void onMessage(String s) {
        throw null;
    }

    @Override
    public final void onPowerState(PowerStateProto powerState) {
        throw null;
    }
}
