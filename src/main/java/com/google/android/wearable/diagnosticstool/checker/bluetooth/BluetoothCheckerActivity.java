/*
 * Runs the Bluetooth check. onCreate builds a BluetoothChecker around the system adapter.
 * onTimeout inflates the screen, links the view model's device list to the checker through an
 * observer, and tries to start a scan. If the checker's context is not attached, the status
 * becomes fail at once. If the scan cannot start, a system request to enable Bluetooth is launched
 * instead. The checker's status and statusMessage drive both the triage decision and the reported
 * result.
 */
package com.google.android.wearable.diagnosticstool.checker.bluetooth;

import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import unnamed.ActivityCallbackDispatcher;
import unnamed.BluetoothCheckListener;
import unnamed.BluetoothChecker;
import unnamed.BluetoothOutputObserver;
import unnamed.BluetoothViewModel;
import unnamed.CheckerBaseActivity;
import unnamed.CountdownViewModel;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;
import unnamed.ComponentHelper;
import unnamed.ViewModelHelper;
import unnamed.ImmutableList;
import unnamed.ViewModelProvider;
import unnamed.ActivityResultLauncher;
import unnamed.StartActivityForResult;

/** Activity for Bluetooth checker. */
public final class BluetoothCheckerActivity extends CheckerBaseActivity
        implements BluetoothCheckListener {

    public static final Duration pollInterval = Duration.ofMillis(600L);
    public static final Duration timeout = Duration.ofSeconds(15L);

    /**
     * Registered when the field is initialised, before the activity starts. Results go to an
     * ActivityCallbackDispatcher bound to this activity. It is launched only when startScan
     * returns false.
     */
    public final ActivityResultLauncher enableLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityCallbackDispatcher(this, 2));

    public BluetoothChecker controller;
    public BluetoothViewModel viewModel;
    public TextView statusText;
    public ProgressBar progressBar;
    public TextView hintText;
    public CountdownViewModel contentBinding;

    @Override
    public final int getMessageRes() {
        return R.string.checker_message_bluetooth;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is wrapped in a ComponentHelper and passed to the checker together with this
        // activity. Later code casts the checker's listener back to this class.
        BluetoothManager mgr = getSystemService(BluetoothManager.class);
        controller =
                new BluetoothChecker(this, new ComponentHelper(mgr.getAdapter()));
    }

    @Override
    public final int getTitleRes() {
        return R.string.checker_title_bluetooth;
    }

    @Override
    public final void onCheckFinished() {

        // Only the checker's fail status leads to triage. Any other status is reported as a
        // result.
        if (TextUtils.equals(controller.status, "fail")) {
            TriageUtils.launchTriageCodes(
                    this,
                    R.string.checker_title_bluetooth,
                    ImmutableList.of("T049"),
                    true);
        } else {
            reportResult();
        }
    }

    @Override
    public final void onTimeout() {
        inflateContent(R.layout.activity_bluetooth_checker);
        statusText = findViewById(R.id.status_text);
        progressBar = findViewById(R.id.progress_bar);
        hintText = findViewById(R.id.hint_text);

        viewModel = (BluetoothViewModel) ViewModelHelper.get(
                BluetoothViewModel.class,
                new ViewModelProvider(
                        getViewModelStore(),
                        getDefaultViewModelProviderFactory(),
                        ViewModelHelper.getCreationExtras(this)));

        // Each device-list update is forwarded to the checker through the observer, which is tied
        // to this activity's lifecycle.
        viewModel.deviceList.observe(this, new BluetoothOutputObserver(controller));

        BluetoothChecker checker = controller;
        // All setup is skipped once the checker has started, so a repeated onTimeout does not
        // rescan or re-request enabling.
        if (!checker.started) {
            // On unsupported hardware, only status and message are set. No finish callback is made
            // from this branch.
            if (!checker.context.isAttached()) {
                checker.status = "fail";
                checker.statusMessage = "Bluetooth is not supported on this hardware";
            } else {
                // A false return from startScan triggers the system enable request. The cast
                // assumes the listener is this activity.
                if (!checker.startScan()) {
                    BluetoothCheckListener listener = checker.listener;
                    Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    ((BluetoothCheckerActivity) listener).enableLauncher.launch(enableIntent);
                }
            }
        }
    }

    @Override
    protected final void onCancel() {
        // Before the checker starts, cancelling finishes through the listener's onCheckFinished.
        // After it starts, cancel does nothing here.
        if (!controller.started) {
            controller.listener.onCheckFinished();
        }
    }

    @Override
    public final void reportResult() {
        ResultBuilder builder = ResultFactory.create();
        builder.setResult(controller.status);
        builder.setDetails(controller.statusMessage);
        builder.setTriageCodes(triageCode);
        builder.setTimestamp(Instant.now());
        // The elapsed time is now minus startTimeMillis in milliseconds. For example, a start
        // 15000 ms ago gives 15000 to format.
        builder.setDuration(timeFormat.format(
                Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }
}
