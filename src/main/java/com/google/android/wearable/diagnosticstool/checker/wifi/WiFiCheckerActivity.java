/*
 * Runs a Wi-Fi quality check and reports a result built from two string statuses, one for the
 * Wi-Fi scan and one for the download. onTimeout builds the WifiCheckViewModel and a network-state
 * observer, then posts a delayed action. startWifiScan starts a platform scan and observes the
 * view model's scan and download status. reportResult packs both statuses, their error texts and
 * the elapsed time into a result. The scanning flag stops a second scan from starting and keeps
 * onCancel from reporting mid-scan. startWifiScan reads wifiChecker and viewModel, so onTimeout
 * must have run first.
 */
package com.google.android.wearable.diagnosticstool.checker.wifi;

import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.wear.ambient.AmbientMode;

import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import unnamed.BasePresenter;
import unnamed.ComponentHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.CreationExtras;
import unnamed.CheckerLifecycleObserver;
import unnamed.WifiCountdownTimer;
import unnamed.NetworkStateObserver;
import unnamed.ResultCallback3;
import unnamed.ScanResultReceiver;
import unnamed.WifiCheckViewModel;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.DelayedAction;
import unnamed.ActivityCallbackDispatcher;
import unnamed.CheckerBaseActivity;
import unnamed.CheckerProgressDialog;
import unnamed.DialogClickListener2;
import unnamed.TriageUtils;
import unnamed.ImmutableList;
import unnamed.ViewModelProvider;
import unnamed.ActivityResultLauncher;
import unnamed.StartActivityForResult;

public final class WiFiCheckerActivity extends CheckerBaseActivity implements BasePresenter {

    /**
     * Both statuses start as "not_ready" and are compared only against "fail". Any other value
     * goes into the result unchanged.
     */
    public String wifiStatus;
    public String downloadStatus;

    /**
     * These stay empty until reportResult sees a failed status. They are reset only in onCreate,
     * so once filled they keep their text.
     */
    String wifiError;
    String downloadError;

    NetworkStateObserver wifiChecker;
    public WifiCountdownTimer scanTimer;

    /**
     * Set by startWifiScan and cleared by reportResult. While it is true, both a repeated scan
     * start and onCancel do nothing.
     */
    private boolean scanning = false;

    private TextView statusView;
    public TextView scanView;
    private ProgressBar progressBar;

    /**
     * Created in onCreate but attached to the view model only when a scan starts.
     */
    ResultCallback3 networkObserver;
    ResultCallback3 scanObserver;
    private WifiCheckViewModel viewModel;

    private static final Duration scanTimeout = Duration.ofMillis(3300);

    /**
     * Bound to the main looper, so the delayed action runs on the UI thread. onDestroy clears it.
     */
    private final Handler scanHandler = new Handler(Looper.getMainLooper());

    /**
     * Java runs field initializers before onCreate, so this registration is in place before the
     * activity starts.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new StartActivityForResult(), new ActivityCallbackDispatcher(this, 6));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.checker_wifi_basic_content);

        progressBar = findViewById(R.id.wifi_progress_bar);
        statusView = findViewById(R.id.wifi_status_view);
        scanView = findViewById(R.id.wifi_scan_view);

        networkObserver = new ResultCallback3(this, 2);
        scanObserver = new ResultCallback3(this, 0);

        downloadStatus = "not_ready";
        wifiStatus = "not_ready";

        downloadError = "";
        wifiError = "";
    }


    /**
     * A failure in either status sends the user to the triage screen instead of the result. For
     * example, wifiStatus "fail" with downloadStatus "not_ready" launches triage codes.
     */
    public void checkScanState() {
        if (TextUtils.equals(downloadStatus, "fail")
                || TextUtils.equals(wifiStatus, "fail")) {
            TriageUtils.launchTriageCodes(
                    this,
                    R.string.checker_message_wifi_quality,
                    ImmutableList.of(""),
                    true);
        } else {
            reportResult();
        }
    }

    @Override
    public void onTimeout() {
        ComponentHelper viewModelStore =
                getViewModelStore();
        ViewModelFactory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = ViewModelHelper.getCreationExtras(this);
        // viewModel and wifiChecker are built here rather than in onCreate, so they stay null
        // until onTimeout runs.
        viewModel =
                (WifiCheckViewModel) ViewModelHelper.get(
                        WifiCheckViewModel.class,
                        new ViewModelProvider(viewModelStore, factory, extras));

        new CheckerLifecycleObserver(
                getApplicationContext(),
                this,
                new ScanResultReceiver(viewModel),
                2);

        // Gets the same downloadStatus source that startWifiScan later observes.
        wifiChecker = new NetworkStateObserver(getApplicationContext(), this, viewModel.downloadStatus);

        // After 3,300 ms the DelayedAction runs, unless onDestroy has removed it first.
        scanHandler.postDelayed(new DelayedAction(this, 13), scanTimeout.toMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, so the delayed action cannot run against a
        // destroyed activity.
        scanHandler.removeCallbacksAndMessages(null);
    }


    @Override
    protected void onCancel() {
        // A cancel that arrives while a scan is in progress is ignored.
        if (!scanning) {
            checkScanState();
        }
    }

    @Override
    public void reportResult() {
        // Cleared first so that a later startWifiScan is allowed to scan again.
        scanning = false;

        if (TextUtils.equals(wifiStatus, "fail")) {
            this.wifiError = "Fail to scan network";
        }

        if (TextUtils.equals(downloadStatus, "fail")) {
            this.downloadError = "Fail to download";
        }

        ResultBuilder resultBuilder = ResultFactory.create();
        resultBuilder.setResult(wifiStatus);
        resultBuilder.setDownloadStatus(downloadStatus);
        resultBuilder.setDetails(wifiError);
        resultBuilder.setDownloadError(downloadError);
        resultBuilder.setTriageCodes(triageCode);
        resultBuilder.setTimestamp(Instant.now());
        // The elapsed time is now minus startTimeMillis, in milliseconds. For example, a start at
        // epoch 1,000,000 ms and a now of 1,004,500 ms passes 4500 to timeFormat.
        resultBuilder.setDuration(
                timeFormat.format(
                        Instant.now()
                                .minusMillis(startTimeMillis)
                                .toEpochMilli()));
        TriageUtils.showResult(
                this,
                resultBuilder.build(),
                checkerIndex);
    }


    public void startWifiScan() {
        // wifiChecker comes from onTimeout; calling this before onTimeout has run fails with a
        // NullPointerException.
        if (wifiChecker.isNetworkAvailable()) {
            if (!scanning) {
                WifiManager wifiManager = getSystemService(WifiManager.class);
                wifiManager.startScan();
                viewModel.scanStatus.observe(this, networkObserver);
                viewModel.downloadStatus.observe(this, scanObserver);
                statusView.setVisibility(View.GONE);
                scanView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                scanning = true;

                // The timer is created on the first scan and reused by every later one.
                if (scanTimer == null) {
                    scanTimer = new WifiCountdownTimer(new AmbientMode.AmbientController(this));
                }

                scanTimer.start();
            }
        } else {
            // With no network the scan never starts. A dialog that cannot be cancelled offers only
            // cancel or Wi-Fi settings.
            CheckerProgressDialog progressDialog = new CheckerProgressDialog(this);
            progressDialog.setTitle(R.string.checker_title_wifi_unavailable);
            progressDialog.setMessage(getString(R.string.checker_wifi_turn_off));
            progressDialog.setNeutralButton(getString(R.string.cancel), new DialogClickListener2(this, 11));
            progressDialog.setExtraButton(getString(R.string.wifi_settings), new DialogClickListener2(this, 12));
            progressDialog.setCancelable(false);
            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            progressDialog.show();
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.checker_title_wifi_quality;
    }

    @Override
    public int getMessageRes() {
        return R.string.checker_message_wifi_quality;
    }
}
