/*
 * Runs an on-body sensor check. After the base class calls onTimeout, it shows a status view,
 * starts a countdown timer and attaches a sensor listener that feeds the view model. The activity
 * observes the view model's status, and the first true value records a pass, stops the timer and
 * reports. Cancelling stops the timer if one exists and reports whatever result is held. A result
 * of "fail" goes to triage instead of a direct report.
 */
package com.google.android.wearable.diagnosticstool.checker.sensor.onoffbody;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import unnamed.BiosensorViewModel;
import unnamed.CheckerBaseActivity;
import unnamed.DelayedAction;
import unnamed.OnOffBodyCountdownTimer;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.SensorLifecycleObserver;
import unnamed.SensorValueListener;
import unnamed.TriageUtils;
import unnamed.Observer;
import unnamed.ComponentHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelHelper;
import unnamed.CreationExtras;
import unnamed.ViewModelProvider;

/** Activity for on-body sensor test */
public final class OnOffBodyCheckerActivity extends CheckerBaseActivity
        implements Observer<Boolean> {
    public static final Duration pollInterval = Duration.ofSeconds(1);
    public static final Duration timeout = Duration.ofSeconds(20);
    private static final Duration retryDelay = Duration.ofSeconds(3);
    /**
     * Starts as "not_ready" and is set to "pass" only by a true value in onChanged.
     */
    public String result = "not_ready";
    public TextView statusView;
    private Handler handler;
    private Runnable retryRunnable;
    private TextView errorView;
    private BiosensorViewModel viewModel;
    OnOffBodyCountdownTimer timer2;

    @Override
    public int getTitleRes() {
        return R.string.sensor_on_off_body_title;
    }

    @Override
    public int getMessageRes() {
        return R.string.sensor_on_off_body_value_message;
    }

    @Override
    public void onChanged(Boolean value) {
        // False updates are ignored, so result keeps its value until a true value arrives or the
        // check is cancelled.
        if (value) {
            result = "pass";
            // Assumes onTimeout has already created timer2.
            timer2.cancel();
            statusView.setVisibility(View.GONE);
            showResult();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.sensor_checker_activity);
        statusView = findViewById(R.id.sensor_status);
        errorView = findViewById(R.id.error_message);
        ComponentHelper viewModelStore =
                getViewModelStore();
        ViewModelFactory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = ViewModelHelper.getCreationExtras(this);
        viewModel =
                (BiosensorViewModel) ViewModelHelper.get(BiosensorViewModel.class,
                        new ViewModelProvider(viewModelStore, factory, extras));
        // Registers this activity as both the lifecycle owner and the observer, so status updates
        // arrive in onChanged.
        viewModel.status.observe(this, this);
        // Binds to the looper of the calling thread. Since onCreate runs on the main thread,
        // retryRunnable runs on the UI thread.
        handler = new Handler(Looper.myLooper());
        retryRunnable =
                new DelayedAction(this, 11);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending retryRunnable so it cannot run after the activity is destroyed.
        handler.removeCallbacks(retryRunnable);
    }

    @Override
    protected void onTimeout() {
        statusView.setVisibility(View.VISIBLE);
        timer2 = new OnOffBodyCountdownTimer(this);
        // Listens to the off-body sensor (type 34) while the screen is resumed.
        new SensorLifecycleObserver(this, this, new SensorValueListener(viewModel, 1), 1);
        timer2.start();
    }

    @Override
    protected void onCancel() {
        // timer2 is still null if cancel comes before onTimeout created it.
        if (timer2 != null) {
            timer2.cancel();
        }
        // Reports the current result, for example "not_ready" if no true value arrived.
        showResult();
    }

    /** Only "fail" opens triage; any other result is reported directly. */
    public void showResult() {
        if (TextUtils.equals(result, "fail")) {
            TriageUtils.startTriage(this, R.string.sensor_on_off_body_title);
        } else {
            reportResult();
        }
    }

    @Override
    public void reportResult() {
        ResultBuilder builder = ResultFactory.create();
        builder.setResult(result);
        builder.setTriageCodes(triageCode);
        builder.setTimestamp(Instant.now());
        // Elapsed time is now minus startTimeMillis in epoch millis. For example, now 1,000,500
        // and start 1,000,000 give 500 ms, which timeFormat turns into text.
        builder.setDuration(timeFormat.format(Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }

    public int getMessageResPlaceholderGuard() {
        return 0;
    }
}
