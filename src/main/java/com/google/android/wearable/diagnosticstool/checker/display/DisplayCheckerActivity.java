/*
 * Tests the display by launching DisplayImageActivity with the "COLOR_PATTERNS" action once the
 * base timeout fires. The launch goes through an activity-result launcher whose results are handed
 * to an ActivityCallbackDispatcher built with this activity. status starts as "not_ready" and
 * detail as empty. finishWithStatus sends "fail" to triage and turns anything else into a result
 * record with status, detail, triage codes, timestamp and elapsed time. Cancel finishes only
 * before the launch.
 */
package com.google.android.wearable.diagnosticstool.checker.display;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.ActivityCallbackDispatcher;
import unnamed.CheckerBaseActivity;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;
import unnamed.ActivityResultCallback;
import unnamed.ActivityResultLauncher;
import unnamed.StartActivityForResult;

/**
 * This activity launches {@link DisplayImageActivity} to
 * show color patterns on the display.
 */
public final class DisplayCheckerActivity extends CheckerBaseActivity {

    public String status;
    public String detail;
    private ActivityResultLauncher launcher;
    private boolean launched;
    ActivityResultCallback resultLauncher2;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        status = "not_ready";
        detail = "";
        inflateContent(R.layout.activity_display_checker);
        // Registration is done in onCreate because result launchers must be registered before the
        // activity reaches the started state.
        resultLauncher2 = new ActivityCallbackDispatcher(this, 3);
        launcher = this.registerForActivityResult(
            new StartActivityForResult(), resultLauncher2);
    }

    @Override
    protected final void onTimeout() {
        // Set before launching so that any cancel from here on is ignored.
        launched = true;
        Intent intent = new Intent(this, DisplayImageActivity.class);
        // DisplayImageActivity builds its color pages only for this exact action string.
        intent.setAction("COLOR_PATTERNS");
        launcher.launch(intent);
    }

    @Override
    protected final void onCancel() {
        if (!launched) {
            finishWithStatus();
        }
    }

    public final void finishWithStatus() {
        if (TextUtils.equals(status, "fail")) {
            // Triage here receives only the display title, not a fixed list of codes as the other
            // checkers pass.
            TriageUtils.startTriage(this, R.string.display);
        } else {
            reportResult();
        }
    }

    @Override
    public final void reportResult() {
        ResultBuilder builder = ResultFactory.create();
        builder.setResult(status);
        builder.setDetails(detail);
        builder.setTriageCodes(triageCode);
        builder.setTimestamp(Instant.now());
        // Elapsed time is the current epoch millis minus startTimeMillis, formatted by timeFormat.
        builder.setDuration(timeFormat.format(Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }

    @Override
    public final int getTitleRes() {
        return R.string.display;
    }

    @Override
    public final int getMessageRes() {
        return R.string.display_checker_message;
    }
}
