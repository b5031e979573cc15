/*
 * Runs a wired-charging check driven by a WiredChargingPresenter and a countdown timer, both built
 * with this activity. The base timeout enables the start button and begins the countdown.
 * onStartCheck disables the button, shows the charging icon and creates a BatteryReceiverRegistrar
 * with a ChargingStateHolder over the shared DiagnosticViewModel. Changes to the view model's
 * state are passed to the presenter through a BatteryInfoObserver, and this activity receives
 * messages, power states and the finish call as a BatteryEventListener. Pausing cancels the
 * countdown and resets the presenter's counters, and resuming restarts whichever of the two was
 * active.
 */
package com.google.android.wearable.diagnosticstool.checker.charging;

import android.content.Context;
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
import unnamed.WiredChargingCountdownTimer;
import unnamed.WiredChargingPresenter;
import unnamed.ComponentHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.CreationExtras;
import unnamed.ImmutableList;
import unnamed.ViewModelProvider;

/**
 * This activity uses {@link WiredChargingPresenter} to guide
 * the user to connect the device to a wired charger.
 */
public class WiredChargingCheckerActivity extends CheckerBaseActivity implements BatteryEventListener {

    public static final Duration TIMEOUT_DURATION = Duration.ofSeconds(10);
    public static final Duration TICK_INTERVAL2 = Duration.ofSeconds(1);

    private ImageView iconView;
    private TextView messageView;
    public TextView statusView;
    private TextView hintView;
    private Button actionButton;

    private DiagnosticViewModel viewModel;
    public WiredChargingPresenter chargingState;
    public WiredChargingCountdownTimer countdownTimer;
    /**
     * Becomes true once onTimeout starts the countdown and is never cleared in this class, so
     * every later pause cancels the countdown and every later resume restarts it.
     */
    public boolean timerRunning;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chargingState = new WiredChargingPresenter(this);
        // The presenter is configured here, before the observer below is attached, so the first
        // state update it receives already sees these settings.
        chargingState.requiredCount = 1;
        chargingState.allowQuickCharge = true;
        countdownTimer = new WiredChargingCountdownTimer(this);

        inflateContent(R.layout.activity_wired_charging_checker);
        iconView = findViewById(R.id.charging_icon);
        statusView = findViewById(R.id.checker_status);
        hintView = findViewById(R.id.charging_status_text);
        messageView = findViewById(R.id.charging_message);
        actionButton = findViewById(R.id.start_button);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(new ClickListener(this, 15, null));
        // The view model is looked up from this activity's view-model store with the default
        // factory and creation extras, and onStartCheck then hands the same instance to the
        // ChargingStateHolder.
        ComponentHelper viewModelStore = getViewModelStore();
        ViewModelFactory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = ViewModelHelper.getCreationExtras(this);
        viewModel = (DiagnosticViewModel) ViewModelHelper.get(
            DiagnosticViewModel.class, new ViewModelProvider(viewModelStore, factory, extras));
        // Observing with this activity as owner ties delivery of state updates to the activity's
        // lifecycle; each update goes to the presenter.
        viewModel.state.observe(this, new BatteryInfoObserver(chargingState));
    }

    @Override
    protected final void onResume() {
        super.onResume();
        if (timerRunning) {
            countdownTimer.start();
        }
        // onStartCheck is the only place in this class that disables the button, so a disabled
        // button means a check was in progress and the presenter, stopped by onPause, must be
        // started again.
        if (!actionButton.isEnabled()) {
            chargingState.start();
        }
    }

    @Override
    protected final void onTimeout() {
        actionButton.setEnabled(true);
        countdownTimer.start();
        timerRunning = true;
    }

    @Override
    protected final void onPause() {
        super.onPause();
        if (timerRunning) {
            countdownTimer.cancel();
        }
        // The presenter's timer is stopped and its count and flags are cleared, so a check
        // interrupted by a pause counts again from zero after resume.
        if (chargingState.started) {
            chargingState.timer.cancel();
            chargingState.chargingCount = 0;
            chargingState.counted = false;
            chargingState.started = false;
        }
    }

    @Override
    public final void onStartCheck() {
        actionButton.setEnabled(false);
        hintView.setVisibility(View.INVISIBLE);
        iconView.setVisibility(View.VISIBLE);
        Context context = getApplicationContext();
        ChargingStateHolder observer = new ChargingStateHolder(viewModel);
        // The registrar is created for its constructor's effect and is not stored; it gets the
        // application context, not this activity.
        new BatteryReceiverRegistrar(context, this, observer);
    }

    @Override
    protected final void onCancel() {
        // Cancel finishes with the current status only while the presenter is not running.
        if (!chargingState.started) {
            chargingState.view.onCheckFinished();
        }
    }

    @Override
    public final void reportResult() {
        ResultBuilder builder = ResultFactory.create();
        // Status and details come from the presenter's fields; this checker sets no duration.
        builder.setResult(chargingState.status);
        builder.setDetails(chargingState.message);
        builder.setTriageCodes(triageCode);
        builder.setTimestamp(Instant.now());
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }

    @Override
    public final int getTitleRes() {
        return R.string.wired_charging_checker_title;
    }

    @Override
    public final int getMessageRes() {
        return R.string.wired_charging_checker_message;
    }

    @Override
    public final void onCheckFinished() {
        // A "fail" opens triage with the single code list for wired charging; any other status is
        // reported directly.
        if (TextUtils.equals(chargingState.status, "fail")) {
            TriageUtils.launchTriageCodes(
                this,
                R.string.wired_charging,
                ImmutableList.of("T004"),
                true
            );
        } else {
            reportResult();
        }
    }


    @Override
    public final void onMessage(String s) {
        statusView.setText(s);
    }

    @Override
    public final void onPowerState(PowerStateProto powerState) {
        // With power present the icon is tinted and the connected text shown; otherwise the tint
        // and text are cleared and the message view hidden.
        if (powerState.enabled) {
            iconView.setColorFilter(getColor(R.color.charging_icon_tint));
            messageView.setText(R.string.power_connected);
        } else {
            iconView.setColorFilter(null);
            messageView.setText("");
        }
        messageView.setVisibility(powerState.enabled ? View.VISIBLE : View.INVISIBLE);
    }
}
