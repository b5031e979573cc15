/*
 * Runs the side button check through a progress dialog that cannot be cancelled. The dialog shows
 * a hint with skip and neutral buttons, each bound to a DialogClickListener with its own action
 * number. A fail state sends the user to triage, and any other state is shown as a result.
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
 * Checker activity to test side button.
 */
public final class SideButtonCheckerActivity extends CheckerBaseActivity {

    /**
     * Read by completeCheck. Only fail leads to triage, so the initial not_ready is reported as a
     * result.
     */
    public String state = "not_ready";

    @Override
    public final int getMessageRes() {
        return R.string.checker_message_side_button;
    }

    @Override
    public final int getTitleRes() {
        return R.string.checker_title_side_button;
    }

    public final void completeCheck() {
        if (TextUtils.equals(state, "fail")) {
            // Uses the same triage code as the power button checker.
            TriageUtils.launchTriageCodes(
                    this,
                    R.string.checker_title_side_button,
                    ImmutableList.of("T068"),
                    true);
        } else {
            reportResult();
        }
    }

    @Override
    protected final void onTimeout() {
        // Back presses and outside touches cannot close this dialog. It stays open until one of
        // its buttons or other code dismisses it.
        CheckerProgressDialog dialog = new CheckerProgressDialog(this);
        dialog.setTitle(R.string.checker_title_side_button);
        dialog.setMessage(getResources().getString(R.string.side_button_hint_message));
        dialog.setExtraButton(
                getString(R.string.checker_common_skip),
                new DialogClickListener(this, 15));
        dialog.setNeutralButton(
                getString(R.string.checker_common_mda),
                new DialogClickListener(this, 16));
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(128);
        dialog.show();
    }

    @Override
    protected final void onCancel() {
        // The check is finished on every cancel, with no guard on the current state.
        completeCheck();
    }

    @Override
    public final void reportResult() {
        ResultBuilder builder = ResultFactory.create();
        builder.setResult(state);
        // No details are added here, unlike the backlight and Bluetooth reports.
        builder.setTimestamp(Instant.now());
        // The elapsed time is now minus startTimeMillis in milliseconds. For example, 3200 ms
        // after the start gives 3200.
        builder.setDuration(timeFormat.format(
                Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
        builder.setTriageCodes(triageCode);
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }
}
