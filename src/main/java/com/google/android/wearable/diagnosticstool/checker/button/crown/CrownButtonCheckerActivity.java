/*
 * Runs the crown rotation check. onCreate builds a 10-second countdown that ticks each second,
 * plus a rotation helper on the root layout with this activity as its RotationTarget. onTimeout
 * shows a target angle and both arrows, then starts the helper and the countdown together.
 * Cancelling stops only the rotation helper. The state string chooses between triage and the
 * result report.
 */
package com.google.android.wearable.diagnosticstool.checker.button.crown;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import unnamed.CheckerBaseActivity;
import unnamed.CrownCountdownTimer;
import unnamed.CrownRotationHelper;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.RotationTarget;
import unnamed.RotationUtils;
import unnamed.TriageUtils;
import unnamed.ImmutableList;

/** Activity for crown button checker. */
public final class CrownButtonCheckerActivity extends CheckerBaseActivity
        implements RotationTarget {

    /**
     * Countdown length and tick spacing, converted to milliseconds for the timer: 10000 ms in
     * total with 1000 ms between ticks.
     */
    private static final Duration timeLimit = Duration.ofSeconds(10);
    public static final Duration holdDuration = Duration.ofSeconds(2);

    private static final Duration tickInterval = Duration.ofSeconds(1);

    public ImageView iconView;
    public ImageView arrowLeft;
    public ImageView arrowRight;
    public TextView statusText;
    public TextView angleText;
    private View rootView;
    public String state = "not_ready";
    public CrownRotationHelper rotaryHelper;
    /**
     * Starts at 360. onTimeout replaces it with the value from RotationUtils before showing it.
     */
    public float angle = 360f;
    public CountDownTimer countdownTimer;

    @Override
    public final int getMessageRes() {
        return R.string.checker_message_crown_button;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The timer is created once per activity instance and started only in onTimeout.
        countdownTimer = new CrownCountdownTimer(
                this, timeLimit.toMillis(), tickInterval.toMillis());

        inflateContent(R.layout.activity_crown_checker);

        statusText = findViewById(R.id.status_text);
        angleText = findViewById(R.id.text_angle);

        iconView = findViewById(R.id.indicator_icon);
        arrowLeft = findViewById(R.id.indicator_left);
        arrowRight = findViewById(R.id.indicator_right);

        rootView = findViewById(R.id.activity_layout);
        // The helper receives this activity twice, as its first argument and as the
        // RotationTarget, along with the root layout view.
        rotaryHelper = new CrownRotationHelper(this, rootView, this);
    }

    @Override
    public final int getTitleRes() {
        return R.string.checker_title_crown_button;
    }

    public final void completeCheck() {
        if (TextUtils.equals(state, "fail")) {
            TriageUtils.launchTriageCodes(
                    this,
                    R.string.checker_title_crown_button,
                    ImmutableList.of("T144"),
                    true);
        } else {
            reportResult();
        }
    }

    @Override
    protected final void onTimeout() {
        angle = RotationUtils.getTargetAngle();
        // The float is formatted with String.valueOf, so an angle of 90 appears in the hint as
        // 90.0.
        float clamped = angle;
        angleText.setText(getString(R.string.hint_angle, String.valueOf(clamped)));

        iconView.setImageResource(R.drawable.arrow_both);
        arrowLeft.setVisibility(View.VISIBLE);
        arrowRight.setVisibility(View.VISIBLE);
        // Only the right arrow gets the anticlockwise ring and a 180-degree turn. The left arrow
        // is only made visible.
        arrowRight.setBackgroundResource(R.drawable.ring_anticlockwise);
        arrowRight.setRotation(180.0f);
        statusText.setVisibility(View.VISIBLE);

        // Rotation tracking and the countdown start together, so the 10 s limit counts from when
        // the hint appears.
        rotaryHelper.start(0);
        countdownTimer.start();
    }
    @Override
    protected final void onCancel() {
        // Stops rotation tracking only. This method neither cancels the countdown nor completes
        // the check.
        rotaryHelper.stop();
    }

    @Override
    public final void reportResult() {
        ResultBuilder builder = ResultFactory.create();
        builder.setResult(state);
        builder.setTriageCodes(triageCode);
        builder.setTimestamp(Instant.now());
        // The duration is the milliseconds since startTimeMillis. For example, a start 12000 ms
        // ago gives 12000.
        builder.setDuration(timeFormat.format(
                Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
        TriageUtils.showResult(this, builder.build(), checkerIndex);
    }
}
