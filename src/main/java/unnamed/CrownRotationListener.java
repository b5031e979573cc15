/*
 * Turns rotary-encoder scroll events into degrees of rotation for the crown check. Each event
 * rotates the activity's icon by the running total, but adds to a separate total only when it
 * moves in the requested direction. Once that total reaches the threshold, the helper and the
 * countdown stop and the pass text is shown. A DelayedAction for the next step is then posted
 * after holdDuration. Events that arrive while not listening, or from other sources, are not
 * consumed.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.wearable.diagnosticstool.checker.button.crown.CrownButtonCheckerActivity;

public final class CrownRotationListener implements View.OnGenericMotionListener {
    public final CrownRotationHelper helper;

    public CrownRotationListener(CrownRotationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onGenericMotion(View v, MotionEvent event) {
        CrownRotationHelper helper = this.helper;
        if (!helper.listening) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_SCROLL && event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
            // The scroll axis value is negated, then scaled to pixels by the system's vertical
            // scroll factor.
            float scroll = -event.getAxisValue(MotionEvent.AXIS_SCROLL) * ViewConfiguration.get(helper.context).getScaledVerticalScrollFactor();
            float height = helper.view.getHeight();
            float rotation = helper.rotation;
            // Scroll distance relative to the view height, scaled to degrees
            float delta = scroll / height * 180.0f;
            // Example: a 100 px scroll on a 400 px-tall view gives 100 / 400 * 180 = 45 degrees. A
            // view of height 0 gives an infinite or NaN delta, since float division does not
            // throw.
            float newRotation = helper.rotation = rotation + delta;
            RotationTarget target = helper.listener;
            CrownButtonCheckerActivity activity = (CrownButtonCheckerActivity) target;
            activity.iconView.setRotation(newRotation);
            float accumulated = helper.accumulated;
            int direction = helper.direction;
            // Only rotation in the requested direction counts towards the threshold
            float newAccumulated = accumulated + ((direction != 0 || !(delta > 0.0f)) && (direction != 1 || !(delta < 0.0f)) ? 0.0f : delta);
            helper.accumulated = newAccumulated;
            // Direction 0 passes at total >= threshold and any other direction at total <=
            // -threshold; below that, the event is consumed and nothing else happens.
            if (direction == 0) {
                if (!(newAccumulated >= helper.threshold)) {
                    return true;
                }
            } else if (!(newAccumulated <= -helper.threshold)) {
                return true;
            }
            // Stopping the helper first makes later events return false at the top, so the pass
            // handling runs once per start.
            activity.rotaryHelper.stop();
            activity.countdownTimer.cancel();
            activity.angleText.setText(R.string.angle_pass);
            activity.statusText.setVisibility(4);
            // DelayedAction mode 5 follows a direction-0 pass and mode 6 follows any other
            // direction.
            if (activity.rotaryHelper.direction == 0) {
                new Handler(Looper.myLooper()).postDelayed(new DelayedAction(target, 5), CrownButtonCheckerActivity.holdDuration.toMillis());
                return true;
            }
            new Handler(Looper.myLooper()).postDelayed(new DelayedAction(target, 6), CrownButtonCheckerActivity.holdDuration.toMillis());
            return true;
        }
        return false;
    }
}
