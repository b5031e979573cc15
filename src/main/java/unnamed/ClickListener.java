/*
 * Dispatches button clicks by kind: 8 and 9 step an ambient touch controller up or down, 13 aborts
 * the air-leak test, 14 runs one of the stepper dialog's listeners and closes it, and 15 and 16
 * start the wired and wireless charging checks. The target is cast to the type its kind needs, so
 * a mismatched pair fails with a ClassCastException on the first click.
 */
package unnamed;

import android.view.View;

import androidx.wear.ambient.AmbientModeSupport;

import com.google.android.wearable.diagnosticstool.checker.airleak.AirLeakCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.charging.WiredChargingCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.charging.WirelessChargingCheckerActivity;

/** The app's button clicks; the kind picks the action and the type of target. */
public final class ClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The third argument is ignored; this builds the same listener as the two-argument form.
     */
    public ClickListener(Object target, int kind, Object unused) {
        this(target, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8:
            case 9: {
                // One step up (8) or down (9) of the touch controller's level.
                AmbientModeSupport.AmbientController controller = ((AmbientTouchController) target).controller;
                // With no controller attached, the click does nothing.
                if (controller != null) {
                    if (kind == 8) {
                        controller.stepUp();
                    } else {
                        controller.stepDown();
                    }
                }
                return;
            }
            case 13: {
                // Abort: the air-leak test stops and reports what it has.
                AirLeakCheckerActivity activity = (AirLeakCheckerActivity) target;
                // The countdown is cancelled before collecting stops and the result is reported,
                // so it cannot fire afterwards.
                activity.timer.cancel();
                activity.getViewModel().stopCollecting();
                activity.reportResult();
                return;
            }
            case 14: {
                // The stepper dialog's buttons call their listeners, then the dialog closes.
                CheckerProgressDialog dialog = (CheckerProgressDialog) target;
                // Only the first button that matches and has a listener is called, with its fixed
                // code; an unmatched view or a null listener just closes the dialog.
                if (view == dialog.backButton && dialog.positiveListener2 != null) {
                    dialog.positiveListener2.onClick(dialog, -1);
                } else if (view == dialog.nextButton && dialog.negativeListener2 != null) {
                    dialog.negativeListener2.onClick(dialog, -2);
                } else if (view == dialog.extraButton && dialog.extraListener != null) {
                    dialog.extraListener.onClick(dialog, -4);
                } else if (view == dialog.neutralButton && dialog.neutralListener != null) {
                    dialog.neutralListener.onClick(dialog, -5);
                }
                dialog.dismiss();
                return;
            }
            case 15:
                ((WiredChargingCheckerActivity) target).chargingState.start();
                return;
            case 16:
                ((WirelessChargingCheckerActivity) target).onStartCheck();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
