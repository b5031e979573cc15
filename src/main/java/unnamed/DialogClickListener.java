/*
 * Routes a dialog button click to one of many screens, chosen by the integer kind given at
 * construction, with the target cast to the type that kind expects. Most kinds set a pass or fail
 * state on a checker activity and then call its completion method. Others launch location
 * settings, record a list choice, restart an air-leak measurement, start speaker playback, end or
 * cancel a checker timer, or finish an image activity with a result intent. A kind paired with a
 * target of the wrong type throws ClassCastException when clicked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.wearable.diagnosticstool.checker.airleak.AirLeakCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.audio.MicrophoneCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.audio.SpeakerCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.backlight.BacklightCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.button.PowerButtonCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.button.SideButtonCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.button.crown.CrownButtonCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.display.DisplayImageActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch; any value outside zero to nineteen falls to the default branch.
     */
    private final int kind;
    public final Object target;

    /**
     * Used by list preference dialogs; it stores the fragment as the target, the same as the
     * general constructor.
     */
    public DialogClickListener(ListPreferenceDialogFragment host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String failValue;
        switch (this.kind) {
            case 0:
                ((LocationSettingsDialogFragment) this.target).activityLauncher.launch(new Intent(
                        "android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 1: {
                Object target = this.target;
                ((ListPreferenceDialogFragment) target).clickedEntryIndex = which;
                ((PreferenceDialogFragment) target).whichButtonClicked = -1;
                dialog.dismiss();
                return;
            }
            case 2: {
                AirLeakCheckerActivity activity = (AirLeakCheckerActivity) this.target;
                // The dialog reference is cleared before measuring starts again.
                activity.dialog = null;
                activity.startMeasurement();
                return;
            }
            case 3: {
                // Same action as kind 2, so either button leads back into the measurement.
                AirLeakCheckerActivity activity = (AirLeakCheckerActivity) this.target;
                activity.dialog = null;
                activity.startMeasurement();
                return;
            }
            case 4: {
                MicrophoneCheckerActivity activity = (MicrophoneCheckerActivity) this.target;
                // The state is set first so that it is already in place when finishTest runs.
                activity.state = "pass";
                activity.finishTest();
                return;
            }
            case 5: {
                MicrophoneCheckerActivity activity = (MicrophoneCheckerActivity) this.target;
                activity.state = "fail";
                activity.finishTest();
                return;
            }
            case 6: {
                SpeakerCheckerActivity activity = (SpeakerCheckerActivity) this.target;
                activity.state = "pass";
                // Kinds 6 and 7 differ only in the state recorded before reporting.
                activity.checkResultAndReport();
                return;
            }
            case 7: {
                SpeakerCheckerActivity activity = (SpeakerCheckerActivity) this.target;
                activity.state = "fail";
                activity.checkResultAndReport();
                return;
            }
            case 8:
                ((SpeakerCheckerActivity) this.target).startPlayback();
                return;
            case 9: {
                BacklightCheckerActivity activity = (BacklightCheckerActivity) this.target;
                activity.state = "pass";
                // A pass carries an empty detail; a fail carries a message saying the screen light
                // did not change.
                activity.detail = "";
                activity.completeCheck();
                return;
            }
            case 10: {
                BacklightCheckerActivity activity = (BacklightCheckerActivity) this.target;
                activity.state = "fail";
                activity.detail = "The screen light does not change";
                activity.completeCheck();
                return;
            }
            case 11:
                ((CheckerBaseActivity) this.target).timer.onFinish();
                return;
            case 12: {
                CheckerBaseActivity activity = (CheckerBaseActivity) this.target;
                // Cancelling first keeps the timer from firing after the result has already been
                // reported.
                activity.timer.cancel();
                activity.reportResult();
                return;
            }
            case 13: {
                // Kinds 13 to 18 share one pattern: odd kinds record "pass", even kinds record
                // "fail", then completeCheck runs.
                PowerButtonCheckerActivity activity = (PowerButtonCheckerActivity) this.target;
                activity.state = "pass";
                activity.completeCheck();
                return;
            }
            case 14: {
                PowerButtonCheckerActivity activity = (PowerButtonCheckerActivity) this.target;
                activity.state = "fail";
                activity.completeCheck();
                return;
            }
            case 15: {
                SideButtonCheckerActivity activity = (SideButtonCheckerActivity) this.target;
                activity.state = "pass";
                activity.completeCheck();
                return;
            }
            case 16: {
                SideButtonCheckerActivity activity = (SideButtonCheckerActivity) this.target;
                activity.state = "fail";
                activity.completeCheck();
                return;
            }
            case 17: {
                CrownButtonCheckerActivity activity = (CrownButtonCheckerActivity) this.target;
                activity.state = "pass";
                activity.completeCheck();
                return;
            }
            case 18: {
                CrownButtonCheckerActivity activity = (CrownButtonCheckerActivity) this.target;
                activity.state = "fail";
                activity.completeCheck();
                return;
            }
            case 19: {
                // With custom wording off, this button reports "pass", and with it on, "fail". The
                // default branch inverts this, so the two buttons swap meaning when the setting
                // changes.
                if (true != DeviceConfig.isCustomWordingEnabled()) {
                    failValue = "pass";
                } else {
                    failValue = "fail";
                }
                Intent result = new Intent().putExtra("diagnosticResult", failValue);
                DisplayImageActivity activity = (DisplayImageActivity) this.target;
                // -1 is Activity.RESULT_OK; the pass or fail outcome travels in the
                // diagnosticResult extra, not in the result code.
                activity.setResult(-1, result);
                activity.finish();
                return;
            }
            default: {
                if (true == DeviceConfig.isCustomWordingEnabled()) {
                    failValue = "pass";
                } else {
                    failValue = "fail";
                }
                Intent result = new Intent().putExtra("diagnosticResult", failValue);
                DisplayImageActivity activity = (DisplayImageActivity) this.target;
                activity.setResult(-1, result);
                activity.finish();
                return;
            }
        }
    }

    /**
     * General form for any target; the caller must pair it with a kind whose branch casts to the
     * target's type.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
