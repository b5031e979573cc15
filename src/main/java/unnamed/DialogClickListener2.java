/*
 * One dialog click handler covers many screens. action selects the behaviour and target is cast to
 * the matching activity or dialog, while the clicked button index i is never read. Most cases
 * store "pass" or "fail" on a checker activity and then call that activity's finishing method.
 * Other cases open NFC, Wi-Fi or date settings, either through an activity's launcher or through
 * startActivity, start a Wi-Fi scan, or handle login choices. Only cases 4, 11 and 12 dismiss the
 * dialog themselves.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.wearable.diagnosticstool.checker.flashlight.FlashlightCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.mechanical.MechanicalCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.nfcdetect.NfcCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.vibrator.VibratorCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.wifi.WiFiCheckerActivity;
import com.google.android.wearable.diagnosticstool.login.LoginActivity;
import com.google.android.wearable.diagnosticstool.main.MainActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    private final int action;
    public final Object target;

    public DialogClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                // Cases 0 and 1 differ only in the result written before finishCheck: 0 writes
                // "fail" and 1 writes "pass".
                FlashlightCheckerActivity flashlightCheckerActivity = (FlashlightCheckerActivity) target;
                flashlightCheckerActivity.result = "fail";
                flashlightCheckerActivity.finishCheck();
                return;
            }
            case 1: {
                FlashlightCheckerActivity flashlightCheckerActivity = (FlashlightCheckerActivity) target;
                flashlightCheckerActivity.result = "pass";
                flashlightCheckerActivity.finishCheck();
                return;
            }
            case 2: {
                // Cases 2 and 3 mirror each other. With custom wording enabled, case 2 records
                // "fail" and case 3 records "pass"; with it disabled they swap, so what a button
                // means depends on DeviceConfig.
                final String status = true == DeviceConfig.isCustomWordingEnabled() ? "fail" : "pass";
                MechanicalCheckerActivity mechanicalCheckerActivity = (MechanicalCheckerActivity) target;
                mechanicalCheckerActivity.result = status;
                mechanicalCheckerActivity.serveCheckResult();
                return;
            }
            case 3:
                {
                    final String status = true != DeviceConfig.isCustomWordingEnabled() ? "fail" : "pass";
                    MechanicalCheckerActivity mechanicalCheckerActivity = (MechanicalCheckerActivity) target;
                    mechanicalCheckerActivity.result = status;
                    mechanicalCheckerActivity.serveCheckResult();
                    return;
                }
            case 4: {
                // The NFC settings intent goes through the activity's enableNfcLauncher rather
                // than startActivity, and the dialog is then dismissed here.
                Intent intent = new Intent("android.settings.NFC_SETTINGS");
                ((NfcCheckerActivity) target).enableNfcLauncher.launch(intent);
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                // Cases 5 and 6 set the NFC status to "pass" and "fail" respectively before
                // serveCheckResult reads it.
                NfcCheckerActivity nfcCheckerActivity = (NfcCheckerActivity) target;
                nfcCheckerActivity.status = "pass";
                nfcCheckerActivity.serveCheckResult();
                return;
            }
            case 6: {
                NfcCheckerActivity nfcCheckerActivity = (NfcCheckerActivity) target;
                nfcCheckerActivity.status = "fail";
                nfcCheckerActivity.serveCheckResult();
                return;
            }
            case 7: {
                // Cases 7 and 8 store the vibrator verdict before showResult, so showResult sees
                // the value just chosen.
                VibratorCheckerActivity vibratorCheckerActivity = (VibratorCheckerActivity) target;
                vibratorCheckerActivity.result = "pass";
                vibratorCheckerActivity.showResult();
                return;
            }
            case 8: {
                VibratorCheckerActivity vibratorCheckerActivity = (VibratorCheckerActivity) target;
                vibratorCheckerActivity.result = "fail";
                vibratorCheckerActivity.showResult();
                return;
            }
            case 9: {
                // Cases 9 and 10 serve any BaseCheckerActivity and set resultStatus before
                // completeCheck.
                BaseCheckerActivity baseCheckerActivity = (BaseCheckerActivity) target;
                baseCheckerActivity.resultStatus = "fail";
                baseCheckerActivity.completeCheck();
                return;
            }
            case 10: {
                BaseCheckerActivity baseCheckerActivity = (BaseCheckerActivity) target;
                baseCheckerActivity.resultStatus = "pass";
                baseCheckerActivity.completeCheck();
                return;
            }
            case 11: {
                ((WiFiCheckerActivity) target).startWifiScan();
                dialogInterface.dismiss();
                return;
            }
            case 12: {
                // The Wi-Fi settings intent goes through permissionLauncher, and the dialog is
                // dismissed afterwards.
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                ((WiFiCheckerActivity) target).permissionLauncher.launch(intent);
                dialogInterface.dismiss();
                return;
            }
            // Only the flag is set here; nothing else runs from this click.
            case 13:
                ((LoginActivity) target).allowMetered = true;
                return;
            case 14:
                ((LoginActivity) target).showAspPanel();
                return;
            case 15:
                ((ActionDialog) target).dismiss();
                return;
            case 16: {
                // Cases 16 and 19 open settings with startActivity, while case 18 goes through
                // loginLauncher.
                Intent intent = new Intent("android.settings.DATE_SETTINGS");
                ((LoginActivity) target).startActivity(intent);
                return;
            }
            // Starts the login flow again in the mode held by DeviceConfig.mode.
            case 17:
                ((LoginActivity) target).startMode(DeviceConfig.mode);
                return;
            case 18: {
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                ((LoginActivity) target).loginLauncher.launch(intent);
                return;
            }
            case 19: {
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                ((LoginActivity) target).startActivity(intent);
                return;
            }
            // Every action above 19 reaches this branch.
            default: {
                ((MainActivity) target).showDoNotDisturbDialog();
                return;
            }
        }
    }
}
