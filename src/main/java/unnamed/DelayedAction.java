/*
 * Runs one posted or delayed step of a checker screen, chosen by kind, with the target cast to the
 * type that kind needs. Some kinds repost a new DelayedAction of the same kind to form a loop:
 * backlight stepping advances one level per run, and the Bluetooth step polls until a scan starts.
 * Others end a check by reporting a result, opening a pass or fail dialog, or forcing a countdown
 * to finish. The kinds that check isDestroyed first do nothing when the activity is gone before
 * the step runs.
 */
package unnamed;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.google.android.wearable.diagnosticstool.R;
import com.google.android.wearable.diagnosticstool.checker.airleak.AirLeakCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.backlight.BacklightCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.bluetooth.BluetoothCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.button.crown.CrownButtonCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.display.DisplayImageActivity;
import com.google.android.wearable.diagnosticstool.checker.esim.ESimCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.gps.GpsCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.sensor.onoffbody.OnOffBodyCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.wifi.WiFiCheckerActivity;
import com.google.android.wearable.diagnosticstool.triagecode.TriageCodesActivity;

/** The checkers' posted and delayed steps; the kind picks the step and the type of target. */
public final class DelayedAction implements Runnable {
    private final Object target;
    private final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The air-leak measurement has ended: a failure with a triage code goes to triage, the rest is
                // reported.
                AirLeakCheckerActivity activity = (AirLeakCheckerActivity) target;
                // A step posted before the activity was destroyed may still run, so it returns
                // early.
                if (activity.isDestroyed()) {
                    return;
                }
                // The status is looked up in errorCodes: a status with no code, such as a pass or
                // an error, is reported as is, while one with a code opens the triage screen with
                // just that code.
                String code = AirLeakCheckerActivity.errorCodes.get(activity.getViewModel().status);
                if (code == null) {
                    activity.reportResult();
                } else {
                    TriageUtils.launchTriageCodes(activity, activity.getTitleRes(), ImmutableList.of(code), true);
                }
                return;
            }
            case 2: {
                // Next backlight level, stepDurationMs apart; after the last one the window brightness goes back
                // to the system's and the user judges the check.
                BacklightCheckerActivity activity = (BacklightCheckerActivity) target;
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                ImmutableList levels = BacklightCheckerActivity.brightnessLevels;
                // Each run applies the next level and reposts itself; with three levels it runs
                // four times, and the fourth run takes the branch below. The latest posted step is
                // kept in pendingStep.
                if (activity.levelIndex < levels.size()) {
                    attributes.screenBrightness = (Float) levels.get(activity.levelIndex++);
                    activity.getWindow().setAttributes(attributes);
                    activity.pendingStep = new DelayedAction(activity, 2);
                    activity.handler.postDelayed(activity.pendingStep, BacklightCheckerActivity.stepDurationMs);
                    return;
                }
                // The saved original attributes are restored with the override set to none, so the
                // system's brightness applies again instead of the last level.
                activity.originalAttributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                activity.getWindow().setAttributes(activity.originalAttributes);
                activity.running = false;
                activity.progressBar.setVisibility(View.GONE);
                CheckerProgressDialog dialog = new CheckerProgressDialog(activity);
                dialog.setTitle(R.string.checker_title_backlight);
                dialog.setMessage(activity.getString(R.string.checker_message_backlight));
                dialog.setExtraButton(activity.getString(R.string.checker_button_pass), new DialogClickListener(activity, 9));
                dialog.setNeutralButton(activity.getString(R.string.checker_button_fail), new DialogClickListener(activity, 10));
                // The dialog is not cancelable, so it closes only through its pass or fail button.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            case 3: {
                // The sensor check passed: its countdown ends now.
                CountDownTimer timer = (CountDownTimer) target;
                // CountDownTimer.cancel does not call onFinish, so it is called here directly to
                // end the countdown at once with no further ticks.
                timer.cancel();
                timer.onFinish();
                return;
            }
            case 4: {
                // Bluetooth was asked to turn on: scan once it is on, else poll again.
                BluetoothCheckerActivity activity = (BluetoothCheckerActivity) target;
                // When startScan returns false, Bluetooth is not ready yet; the step tries again
                // after pollInterval on the main thread and stops once a scan starts or the
                // activity is destroyed.
                if (!activity.isDestroyed() && !activity.controller.startScan()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity, 4),
                            BluetoothCheckerActivity.pollInterval.toMillis());
                }
                return;
            }
            case 5: {
                // The first direction was held: the same turn is asked the other way.
                CrownButtonCheckerActivity activity = (CrownButtonCheckerActivity) target;
                // The icon is reset and the hint redrawn before the rotary helper and the
                // countdown restart for the second direction.
                activity.iconView.setRotation(0f);
                activity.angleText.setText(activity.getString(R.string.hint_angle, String.valueOf(activity.angle)));
                activity.statusText.setVisibility(View.VISIBLE);
                activity.rotaryHelper.start(1);
                activity.countdownTimer.start();
                return;
            }
            case 6: {
                CrownButtonCheckerActivity activity = (CrownButtonCheckerActivity) target;
                // The state is set before completeCheck so that the completion sees a pass.
                activity.state = "pass";
                activity.completeCheck();
                return;
            }
            case 7: {
                // The last colour pattern was seen: the user judges the display.
                DisplayImageActivity activity = ((DisplayImagePageListener) target).activity;
                CheckerProgressDialog dialog = new CheckerProgressDialog(activity);
                dialog.setTitle(R.string.display);
                // Custom wording makes Yes report a failure, so its question asks about defects.
                dialog.setMessage(activity.getString(DeviceConfig.isCustomWordingEnabled() ? R.string.display_defect_question : R.string.display_question));
                // Pass and fail answers go to DialogClickListener kinds 19 and 20, and the dialog
                // cannot be dismissed any other way.
                dialog.setExtraButton(activity.getString(R.string.checker_button_pass), new DialogClickListener(activity, 19));
                dialog.setNeutralButton(activity.getString(R.string.checker_button_fail), new DialogClickListener(activity, 20));
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            case 8:
                ((ESimCheckerActivity) target).reportResult();
                return;
            case 9:
                ((GpsCheckerActivity) target).startLocating();
                return;
            case 11:
                ((OnOffBodyCheckerActivity) target).reportResult();
                return;
            case 13:
                ((WiFiCheckerActivity) target).startWifiScan();
                return;
            case 14:
                ((TriageCodesActivity) target).returnResult();
                return;
            default:
                // Any kind without a case throws when the step runs.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
