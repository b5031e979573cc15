/*
 * Drives a vibrator check for five seconds in one-second ticks. Most ticks play a one-second
 * vibration and a shake animation, and every third tick is silent. When the countdown ends, it
 * hides the animation and shows a non-cancelable pass/fail dialog for the user's answer.
 */
package unnamed;

import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.checker.vibrator.VibratorCheckerActivity;

public final class VibratorTimer extends CountDownTimer {
    final VibratorCheckerActivity activity;
    /**
     * Waveform timings start with an off period: 0 ms off, then 1000 ms on.
     */
    final long[] vibrationPattern;
    int tickCount;

    public VibratorTimer(VibratorCheckerActivity vibratorCheckerActivity) {
        super(5000L, 1000L);
        this.vibrationPattern = new long[]{0, 1000L};
        // Starts at 1, so the first two ticks vibrate and the third pauses.
        this.tickCount = 1;
        activity = vibratorCheckerActivity;
    }

    @Override
    public final void onFinish() {
        // started is true from the first tick until the countdown ends.
        activity.started = false;
        // 4 is View.INVISIBLE: the view keeps its space but is not drawn.
        activity.animationView.setVisibility(4);
        activity.animationView.clearAnimation();
        CheckerProgressDialog checkerProgressDialog = new CheckerProgressDialog(activity);
        checkerProgressDialog.setTitle(activity.titleRes);
        checkerProgressDialog.setMessage(activity.getResources().getString(R.string.vibrator_question));
        checkerProgressDialog.setExtraButton(activity.getString(R.string.checker_button_pass), new DialogClickListener2(activity, 7));
        checkerProgressDialog.setNeutralButton(activity.getString(R.string.checker_button_fail), new DialogClickListener2(activity, 8));
        checkerProgressDialog.setCancelable(false);
        // Keeps the screen on while the question waits for an answer.
        checkerProgressDialog.getWindow().addFlags(128);
        checkerProgressDialog.show();
    }

    @Override
    public final void onTick(long j) {
        activity.started = true;
        int i = this.tickCount;
        // Every third tick is a pause without vibration.
        if ((i % 3 != 0)) {
            // Repeat index -1 plays the pattern once.
            VibrationEffect createWaveform = VibrationEffect.createWaveform(vibrationPattern, -1);
            activity.vibrator.vibrate(createWaveform);
            Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.attr.vibrate_shake);
            activity.animationView.startAnimation(loadAnimation);
        }
        tickCount = i + 1;
    }
}
