/*
 * Runs the backlight check as a checker screen. When onTimeout is called, it resets the level
 * index, records the window attributes and posts a delayed step on a main-thread handler, with a
 * progress bar shown while the cycle runs. The running flag ties the lifecycle methods together:
 * pausing drops the pending step, resuming posts a new one, and cancelling ends the check only if
 * no cycle has started. The final state and detail strings decide between launching triage and
 * reporting a result.
 */
package com.google.android.wearable.diagnosticstool.checker.backlight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.CheckerBaseActivity;
import unnamed.DelayedAction;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;
import unnamed.ImmutableList;

/** Activity for backlight checker. */
public final class BacklightCheckerActivity extends CheckerBaseActivity {

    /**
     * Five brightness fractions, from 1.0 down to 0.2 in steps of 0.2.
     */
    public static final ImmutableList brightnessLevels = ImmutableList.of(
            1.0f, 0.8f, 0.6f, 0.4f, 0.2f);

    /**
     * Delay before the step posted by each startCycle call, so a cycle resumed after a pause also
     * waits 300 ms before continuing.
     */
    private static final long stepDelayMs = 300L;
    public static final long stepDurationMs = 800L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingStep;
    /**
     * Result string given to the report. It starts as not_ready, and only the exact value fail
     * sends the user to triage instead of the result screen.
     */
    public String state = "not_ready";
    public String detail = "";
    /**
     * Set when onTimeout begins a run. It decides whether onResume restarts the cycle and whether
     * onCancel may finish the check.
     */
    public boolean running;
    public int levelIndex;
    public WindowManager.LayoutParams originalAttributes;
    public ProgressBar progressBar;
    public int savedBrightness;

    @Override
    public final int getMessageRes() {
        return R.string.checker_message_backlight;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContent(R.layout.activity_backlight_checker);
        ((LinearLayout) findViewById(R.id.text_layout)).setVisibility(View.VISIBLE);
        progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.action_buttons).setVisibility(View.GONE);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Removes the queued step so no cycle work runs while paused. onResume posts a fresh step
        // if a run is in progress.
        handler.removeCallbacks(pendingStep);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        if (running) {
            startCycle();
        }
    }

    @Override
    public final int getTitleRes() {
        return R.string.checker_title_backlight;
    }

    public final void completeCheck() {

        if (TextUtils.equals(state, "fail")) {
            TriageUtils.launchTriageCodes(
                    this,
                    R.string.checker_title_backlight,
                    ImmutableList.of("T036"),
                    true);
        } else {
            reportResult();
        }
    }

    /**
     * Each call creates a new step object and stores it in pendingStep, so onPause can always
     * remove the most recent one.
     */
    private final void startCycle() {
        progressBar.setVisibility(View.VISIBLE);
        pendingStep = new DelayedAction(this, 2);
        handler.postDelayed(pendingStep, stepDelayMs);
    }

    @Override
    public final void onTimeout() {
        running = true;
        levelIndex = 0;
        // The window attributes are captured together with the index reset, before the first step
        // is posted.
        originalAttributes = getWindow().getAttributes();

        startCycle();
    }
    @Override
    protected final void onCancel() {

        // While a cycle is running, cancelling does nothing here and the check stays open.
        if (!running) {
            completeCheck();
        }
    }

    @Override
    public final void reportResult() {
        ResultBuilder builder = ResultFactory.create();
        builder.setResult(state);
        builder.setDetails(detail);
        builder.setTriageCodes(triageCode);
        builder.setTimestamp(Instant.now());
        // The duration is now minus startTimeMillis in milliseconds. For example, a check started
        // 1500 ms ago passes 1500 to timeFormat.
        builder.setDuration(timeFormat.format(
                Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }
}
