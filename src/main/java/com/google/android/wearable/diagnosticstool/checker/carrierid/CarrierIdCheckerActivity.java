/*
 * Reads the SIM's carrier ID from TelephonyManager when the base activity's timeout fires, shows
 * the ID and its name, and records the outcome in status. The status starts as "not_ready",
 * becomes "fail" when the platform reports UNKNOWN_CARRIER_ID, and becomes "pass" otherwise.
 * finishWithStatus sends a "fail" to triage with a fixed code list and turns any other status into
 * a result record. Cancel and back press reach finishWithStatus only while the check has not
 * started.
 */
package com.google.android.wearable.diagnosticstool.checker.carrierid;

import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.CarrierIdCountdownTimer;
import unnamed.CheckerBaseActivity;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;
import unnamed.ImmutableList;

/**
 * This activity tests cellular carrier recognition.
 */
public class CarrierIdCheckerActivity extends CheckerBaseActivity {

    private TextView carrierIdView;
    private TextView carrierIdNameView;
    /**
     * Set on the first timeout so the countdown timer and the lookup run at most once, and so that
     * a later cancel no longer finishes the activity.
     */
    public boolean started;
    TelephonyManager telephonyManager;
    String status = "not_ready";

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inflateContent(R.layout.activity_carrier_id_checker);
        carrierIdView = findViewById(R.id.carrier_id);
        carrierIdNameView = findViewById(R.id.carrier_id_name);
    }

    @Override
    protected final void onTimeout() {
        if (!started) {
            started = true;
            new CarrierIdCountdownTimer(this).start();
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // When the SIM cannot be matched to a carrier, both views show the literal text "null"
            // in place of a number and a name.
            if (telephonyManager.getSimCarrierId() == TelephonyManager.UNKNOWN_CARRIER_ID) {
                status = "fail";
                carrierIdView.setText(getString(R.string.carrier_id_format, "null"));
                carrierIdNameView.setText(getString(R.string.carrier_id_name_format, "null"));
            } else {
                status = "pass";
                // The carrier ID is queried again here instead of reusing the value from the test
                // above.
                carrierIdView.setText(
                        getString(R.string.carrier_id_format, String.valueOf(telephonyManager.getSimCarrierId()))
                );
                carrierIdNameView.setText(
                        getString(R.string.carrier_id_name_format, String.valueOf(telephonyManager.getSimCarrierIdName()))
                );
            }
        }
    }

    @Override
    protected final void onCancel() {
        // After the check has started, cancel does nothing here.
        if (!started) {
            finishWithStatus();
        }
    }

    public final void finishWithStatus() {
        // Only "fail" goes to triage; both "pass" and "not_ready", for example after a cancel
        // before the timeout, produce a result record.
        if (TextUtils.equals(status, "fail")) {
            TriageUtils.launchTriageCodes(
                this,
                R.string.carrier_id,
                ImmutableList.of("T057"),
                true
            );
        } else {
            reportResult();
        }
    }

    @Override
    public final void reportResult() {
        ResultBuilder builder = ResultFactory.create();
        builder.setResult(status);
        builder.setTriageCodes(triageCode);
        builder.setTimestamp(Instant.now());
        // Elapsed time is the current epoch millis minus startTimeMillis; for example, a start at
        // 1000 and a current time of 4500 passes 3500 to timeFormat.
        builder.setDuration(timeFormat.format(Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }

    @Override
    public final int getTitleRes() {
        return R.string.carrier_id_checker_title;
    }

    @Override
    public final int getMessageRes() {
        return R.string.carrier_id_checker_message;
    }

    @Override
    public final void onBackPressed() {
        // Back press follows the same started guard as cancel.
        onCancel();
    }
}
