/*
 * Routes activity results back to the screen that registered for them. One callback class serves
 * many registrations, and the integer given at construction picks which branch runs and what type
 * the target is cast to. CheckerBaseActivity registers with 0, so a returned triage code list is
 * stored before its result is reported. Values 1 to 8 drive per-screen follow-ups, such as polling
 * again, re-reading state or restarting a scan once the launched screen returns. The default
 * branch takes the map from a multi-permission request and then confirms, points the user to
 * settings, or asks again.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.checker.bluetooth.BluetoothCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.display.DisplayCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.lte.LteCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.nfcdetect.NfcCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.wifi.WiFiCheckerActivity;
import com.google.android.wearable.diagnosticstool.login.LoginActivity;
import com.google.android.wearable.diagnosticstool.main.MainActivity;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Map;

/**
 * The target must have the type that the chosen case casts to; a mismatch throws
 * ClassCastException only when a result arrives, not at construction.
 */
public final class ActivityCallbackDispatcher implements ActivityResultCallback {
    /**
     * Fixed for the life of the instance; values 0 to 8 have their own cases, and every other
     * value falls to the permission-map branch.
     */
    private final int type;
    public final Object target;

    public ActivityCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object o) {
        // Cases 0 to 8 cast the argument to ActivityResult. The default case expects a map from permission
        // name to granted flag.
        switch (this.type) {
            case 0: {
                ActivityResult result = (ActivityResult) o;
                // Any result code other than OK does nothing here, so a cancelled screen neither
                // stores codes nor reports.
                if (result.resultCode == Activity.RESULT_OK) {
                    CheckerBaseActivity activity = (CheckerBaseActivity) this.target;
                    if (result.data != null) {
                        Intent intent = result.data;
                        // Example: extras holding ["A", "B"] replace the default empty triageCode
                        // with an immutable copy of those two codes. getExtras() must not be null
                        // whenever data is present.
                        ArrayList<String> arr = intent.getExtras().getStringArrayList("checked triage code");
                        activity.triageCode = ImmutableList.copyOf(arr);
                    }
                    // Reports even when no data came back, using whatever triageCode already held,
                    // which is the empty list set in the CheckerBaseActivity constructor.
                    activity.reportResult();
                }
                break;
            }
            case 1: {
                ActivityResult result1 = (ActivityResult) o;
                Duration delay = LocationSensorHelper.DELAY;
                // The result is ignored, and the target runnable is always rerun on the main
                // thread after LocationSensorHelper.DELAY.
                new Handler(Looper.getMainLooper())
                        .postDelayed(
                                (Runnable) this.target,
                                LocationSensorHelper.DELAY.toMillis());
                break;
            }
            case 2: {
                ActivityResult result2 = (ActivityResult) o;
                // Cancelled reports the current result at once; any other code posts a
                // DelayedAction (mode 4) on the activity after pollInterval instead of reporting.
                if (result2.resultCode == Activity.RESULT_CANCELED) {
                    BluetoothCheckerActivity activity = (BluetoothCheckerActivity) this.target;
                    activity.reportResult();
                } else {
                    final BluetoothCheckerActivity activity = (BluetoothCheckerActivity) this.target;
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new DelayedAction(activity, 4),
                                    BluetoothCheckerActivity.pollInterval.toMillis());
                }
                break;
            }
            case 3: {
                ActivityResult result3 = (ActivityResult) o;
                // On OK, the returned "diagnosticResult" replaces status, and a status of exactly
                // "fail" also sets a fixed detail before finishing; other codes leave the activity
                // untouched.
                if (result3.resultCode == Activity.RESULT_OK) {
                    DisplayCheckerActivity activity = (DisplayCheckerActivity) this.target;
                    if (result3.data != null) {
                        Intent intent = result3.data;
                        String status = intent.getExtras().getString("diagnosticResult");
                        activity.status = status;
                    }
                    if (TextUtils.equals(activity.status, "fail")) {
                        activity.detail = "Color patterns check fail";
                    }
                    activity.finishWithStatus();
                    return;
                }
                break;
            }
            // Cases 4 to 8 ignore both the result code and the data and only rerun a step on the
            // target, so returning from the launched screen by any path triggers that step.
            case 4: {
                ActivityResult result4 = (ActivityResult) o;
                LteCheckerActivity activity = (LteCheckerActivity) this.target;
                activity.readSignalStrength();
                break;
            }
            case 5: {
                ActivityResult result5 = (ActivityResult) o;
                NfcCheckerActivity activity = (NfcCheckerActivity) this.target;
                activity.checkNfcEnabled();
                break;
            }
            case 6: {
                ActivityResult result6 = (ActivityResult) o;
                WiFiCheckerActivity activity = (WiFiCheckerActivity) this.target;
                activity.startWifiScan();
                break;
            }
            case 7: {
                ActivityResult result7 = (ActivityResult) o;
                LoginActivity activity = (LoginActivity) this.target;
                // DeviceConfig.mode is read when the result arrives, not when the callback was
                // registered.
                activity.startMode(DeviceConfig.mode);
                break;
            }
            case 8: {
                ActivityResult result8 = (ActivityResult) o;
                MainActivity activity = (MainActivity) this.target;
                activity.requestMissingPermissions();
                break;
            }
            default: {
                Map<String, Boolean> map = (Map<String, Boolean>) o;
                // SensorFilter mode 5 is the per-entry test. An empty map counts as all granted,
                // because allMatch on an empty stream returns true.
                boolean allGranted = map.entrySet().stream().allMatch(new SensorFilter(5));
                MainActivity activity = (MainActivity) this.target;
                if (allGranted) {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.permissions_granted), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.permissions_denied), Toast.LENGTH_SHORT).show();
                    ComponentHelper contextHolder = activity.contextHolder;
                    String[] permissions = MainActivity.requiredPermissions;
                    // The settings dialog is built for the first required permission for which
                    // shouldShowRationale returns false. If every one still allows a rationale,
                    // the loop ends and the request is made again.
                    for (String permission : permissions) {
                        if (!PermissionUtils.shouldShowRationale((Activity) contextHolder.delegate, permission)) {
                            // The name shown is the first map entry passing SensorFilter mode 6,
                            // mapped by SelectorFunction mode 20; get() throws
                            // NoSuchElementException if no entry passes.
                            String permissionName = (String) map.entrySet().stream().filter(new SensorFilter(6)).map(new SelectorFunction(20)).findFirst().get();
                            DialogClickHandler clickHandler = new DialogClickHandler(activity, 0);
                            String message = String.format(activity.getString(R.string.permission_go_to_settings), permissionName);
                            AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.AppAlertDialogTheme);
                            builder.setMessage(message);
                            // Marked not cancelable, and the only button set is the positive one,
                            // handled by DialogClickHandler mode 0.
                            builder.params.cancelable = false;
                            builder.setPositiveButton(R.string.go_to_settings, clickHandler);
                            builder.create().show();
                            // Returning skips the re-request below, so at most one dialog is built
                            // per callback.
                            return;
                        }
                    }
                    activity.permissionLauncher.launch(MainActivity.requiredPermissions);
                }
                break;
            }
        }
    }
}
