/*
 * Puts up a visual back-glass check through BaseCheckerActivity and keeps a listener registered on
 * a device-private sensor while the check is open. The listener is registered in onCreate. It is
 * unregistered when a result is reported, when the check is cancelled and when the activity is
 * destroyed. Readings and accuracy changes are both discarded.
 */
package com.google.android.wearable.diagnosticstool.checker.visual;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.google.android.wearable.diagnosticstool.R;

import unnamed.BaseCheckerActivity;

public final class BackglassDefectsCheckerActivity extends BaseCheckerActivity implements
        SensorEventListener {

    // Device-private sensor type (above TYPE_DEVICE_PRIVATE_BASE).
    private static final int TYPE_BACK_GLASS_DETECT = 65550;

    SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sensorManager = getSystemService(SensorManager.class);
        // getDefaultSensor returns null on devices that have no sensor of this type.
        Sensor backGlassetect = sensorManager.getDefaultSensor(TYPE_BACK_GLASS_DETECT);
        sensorManager.registerListener(this, backGlassetect, SensorManager.SENSOR_DELAY_NORMAL);
    }


    private void stopListening() {
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopListening();
    }

    @Override
    protected void onCancel() {
        // The result is reported first. Because reportResult already unregisters, the
        // stopListening call after it repeats the same unregistration.
        reportResult();
        this.stopListening();
    }

    @Override
    public void reportResult() {
        super.reportResult();
        stopListening();
    }

    /**
     * Registering the sensor is the whole point of this listener; the sensor values themselves are
     * never read.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // NOOP
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // NOOP
    }

    @Override
    public int getTitleRes() {
        return R.string.checker_title_backglass_defects;
    }

    @Override
    public int getMessageRes() {
        return R.string.checker_message_backglass_defects;
    }
}
