/*
 * Points the shared sensor checker at one sensor by returning a raw sensor type value, along with
 * a title resource and a message resource.
 */
package com.google.android.wearable.diagnosticstool.checker.biosensor;

import com.google.android.wearable.diagnosticstool.R;

import unnamed.SensorCheckerActivity;

/**
 * Checker activity to test blood oxygen sensor.
 */
public final class BloodOxygenSenserCheckerActivity extends SensorCheckerActivity {

    @Override
    protected final int getSensorType() {
        return 131084;
    }

    @Override
    public final int getMessageRes() {
        // Uses the same message text as the ECG, heart rate and PPG checkers.
        return R.string.checker_message_biosensor;
    }

    @Override
    public final int getTitleRes() {
        return R.string.checker_title_blood_ox_sensor;
    }
}
