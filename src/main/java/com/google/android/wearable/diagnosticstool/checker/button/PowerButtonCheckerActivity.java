/*
 * Runs the power button check through a progress dialog that cannot be cancelled. The dialog shows
 * a hint plus skip and neutral buttons, each wired to a DialogClickListener with its own action
 * number. The state string decides the outcome: fail launches triage with one code, and any other
 * value shows the result.
 */
package com.google.android.wearable.diagnosticstool.checker.button;

import android.text.TextUtils;

import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.CheckerBaseActivity;
import unnamed.CheckerProgressDialog;
import unnamed.DialogClickListener;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;
import unnamed.ImmutableList;

/**
 * Checker activity to test power button.
 */
public final class PowerButtonCheckerActivity extends CheckerBaseActivity {

    /**
     * The value held when completeCheck runs decides between triage and a result report. not_ready
     * is reported as it is.
     */
    public String state = "not_ready";

    @Override
    public final int getMessageRes() {
        return R.string.checker_message_power_button;
    }

    @Override
    public final int getTitleRes() {
        return R.string.checker_title_power_button;
    }

    public final void completeCheck() {
        if (TextUtils.equals(state, "fail")) {
            TriageUtils.launchTriageCodes(
                    this,
                    R.string.checker_title_power_button,
                    ImmutableList.of("T068"),
                    true);
        } else {
            reportResult();
        }
    }

    @Override
    protected final void onTimeout() {
        // A new dialog is built on each onTimeout call. Because setCancelable(false) is set, back
        // presses and outside touches cannot dismiss it.
        CheckerProgressDialog dialog = new CheckerProgressDialog(this);
        dialog.setTitle(R.string.checker_title_power_button);
        dialog.setMessage(getResources().getString(R.string.power_button_hint_message));
        dialog.setExtraButton(
                getString(R.string.checker_common_skip),
                new DialogClickListener(this, 13));
        dialog.setNeutralButton(
                getString(R.string.checker_common_mda),
                new DialogClickListener(this, 14));
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(128);
        dialog.show();
    }

    @Override
    protected final void onCancel() {
        // Cancelling completes the check with the current state, whatever it is.
        completeCheck();
    }

    @Override
    public final void reportResult() {
        ResultBuilder builder = ResultFactory.create();
        builder.setResult(state);
        // No details are set, so the result carries only the state, timestamp, duration and triage
        // codes.
        builder.setTimestamp(Instant.now());
        // The duration is the milliseconds between startTimeMillis and now. For example, a start
        // 8000 ms ago formats 8000.
        builder.setDuration(timeFormat.format(
                Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
        builder.setTriageCodes(triageCode);
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }
}
