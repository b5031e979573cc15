/*
 * Base for checkers that the user answers by hand. onCreate shows a non-cancelable pass/fail
 * dialog, and the result later goes out through reportResult, which adds status, time, duration
 * and triage codes. completeCheck sends a failing result to triage instead of reporting it, and a
 * cancel reports whatever status is set.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

public abstract class BaseCheckerActivity extends CheckerBaseActivity {
    /**
     * Starts as "not_ready", the value a cancel reports if nothing has changed it.
     */
    public String resultStatus = "not_ready";

    @Override
    protected void onCreate(Bundle bundle) {
        hideDialog();
        super.onCreate(bundle);
        CheckerProgressDialog checkerProgressDialog = new CheckerProgressDialog(this);
        checkerProgressDialog.setTitle(titleRes);
        checkerProgressDialog.setMessage(getResources().getString(messageRes));
        checkerProgressDialog.setExtraButton(getString(R.string.checker_button_pass), new DialogClickListener2(this, 9));
        checkerProgressDialog.setNeutralButton(getString(R.string.checker_button_fail), new DialogClickListener2(this, 10));
        // The progress bar appears only when both checkProgress and groupCheckerCount are set (not
        // -1); for example 3 and 8 show the label "3/8".
        int i = checkProgress;
        if ((i != -1)) {
            int i2 = groupCheckerCount;
            if ((i2 != -1)) {
                checkerProgressDialog.showProgress(i, i2, String.valueOf(i) + "/" + groupCheckerCount);
            }
        }
        checkerProgressDialog.setCancelable(false);
        // Flag 128 keeps the screen on while the dialog waits for an answer.
        checkerProgressDialog.getWindow().addFlags(128);
        checkerProgressDialog.show();
    }

    public final void completeCheck() {
        // TextUtils.equals treats a null status as unequal, so only an explicit "fail" goes to
        // triage.
        if (TextUtils.equals(resultStatus, "fail")) {
            TriageUtils.startTriage(this, titleRes);
        } else {
            reportResult();
        }
    }

    @Override
    protected final void onTimeout() {
    }

    @Override
    protected void onCancel() {
        reportResult();
    }

    @Override
    public void reportResult() {
        // A failure without any triage code is reported as not ready.
        if (TextUtils.equals(resultStatus, "fail") && triageCode.isEmpty()) {
            resultStatus = "not_ready";
        }
        ResultBuilder resultBuilder = ResultFactory.create();
        resultBuilder.setResult(resultStatus);
        resultBuilder.setTimestamp(Instant.now());
        // Duration is now minus startTimeMillis in milliseconds: a start of 1000 and a now of
        // 61000 give 60000 for timeFormat to format.
        resultBuilder.setDuration(timeFormat.format(Long.valueOf(Instant.now().minusMillis(startTimeMillis).toEpochMilli())));
        resultBuilder.setTriageCodes(triageCode);
        TriageUtils.showResult(this, resultBuilder.build(), checkerIndex);
    }
}
