/*
 * One LiveData observer class serves many screens. kind, fixed at construction, chooses what
 * onChanged does, and target is cast to the type that kind expects, so a kind/target mismatch
 * throws ClassCastException. Kinds 0 and 4 act on finished flags from the accelerometer and
 * gyroscope view models. Kinds 1 to 3 copy strings into text views, and kind 5 logs and stops a
 * biosensor checker. Kinds 6 to 9 update the QR code screen, and any other kind refreshes the
 * triage code selection.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.wearable.diagnosticstool.checker.sensor.accelerometer.AccelerometerCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.sensor.gyroscope.GyroscopeCheckerActivity;
import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;
import com.google.android.wearable.diagnosticstool.main.settings.QrCodeActivity;
import com.google.android.wearable.diagnosticstool.triagecode.TriageCodesActivity;

public final class CheckerObserver implements Observer {
    private final int kind;
    public final Object target;

    public CheckerObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Only a true flag acts; false is ignored. A "fail" status launches triage code
                // T061 with the final argument true, and any other status goes straight to
                // reportResult.
                if ((Boolean) value) {
                    AccelerometerCheckerActivity activity = (AccelerometerCheckerActivity) this.target;
                    if (TextUtils.equals(activity.viewModel.getResult(), "fail")) {
                        final ImmutableList triageCodes = ImmutableList.of("T061");
                        TriageUtils.launchTriageCodes((CheckerBaseActivity) target, R.string.accelerometer, triageCodes, true);
                        return;
                    }
                    activity.reportResult();
                    return;
                }
                return;
            case 1:
                {
                    final String result = (String) value;
                    ((AccelerometerCheckerActivity) this.target).secondaryText.setText(result);
                    return;
                }
            case 2:
                {
                    final String status = (String) value;
                    ((GyroscopeCheckerActivity) this.target).primaryText.setText(status);
                    return;
                }
            case 3:
                {
                    final String result2 = (String) value;
                    ((GyroscopeCheckerActivity) this.target).secondaryText.setText(result2);
                    return;
                }
            case 4:
                if ((Boolean) value) {
                    // Same flow as kind 0, but for the gyroscope view model and triage code T062.
                    GyroscopeCheckerActivity gyroscopeCheckerActivity = (GyroscopeCheckerActivity) this.target;
                    if (TextUtils.equals(gyroscopeCheckerActivity.viewModel.getResult(), "fail")) {
                        final ImmutableList triageCodes = ImmutableList.of("T062");
                        TriageUtils.launchTriageCodes((CheckerBaseActivity) target, R.string.gyroscope, triageCodes, true);
                        return;
                    }
                    gyroscopeCheckerActivity.reportResult();
                    return;
                }
                return;
            case 5:
                {
                    // The flag and the view model's status are logged at fine level whatever the
                    // flag is, but the checker is stopped only when the flag is true.
                    final boolean hasResult = (Boolean) value;
                    AbstractSensorChecker.logger.atFine()
                            .withInjectedLogSite("com/google/android/wearable/diagnosticstool/hiddencheck/checker/sensor/BiosensorHiddenChecker", "onFinished", 48, "BiosensorHiddenChecker.java")
                            .log(hasResult, ((AbstractSensorChecker) this.target).viewModel.status);
                    if (hasResult) {
                        ((AbstractSensorChecker) this.target).stop();
                        return;
                    }
                    return;
                }
            case 6: {
                final Bitmap map = (Bitmap) value;
                QrCodeActivity activity = (QrCodeActivity) target;
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to the bitmap's own size. The image goes in the top slot and the text is
                // cleared so only the image shows.
                Drawable drawable = new BitmapDrawable(activity.getResources(), map);
                drawable.setBounds(0, 0, map.getWidth(), map.getHeight());
                activity.statusText.setCompoundDrawables(null, drawable, null, null);
                activity.statusText.setText("");
                return;
            }
            case 7: {
                final String result3 = (String) value;
                QrCodeActivity activity = (QrCodeActivity) target;
                // The string value is not used. Passing 0 for every slot removes any QR image a
                // kind 6 update left behind, before the no-candidates message is shown.
                activity.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                activity.statusText.setText(activity.getString(R.string.info_no_qr_candidates));
                return;
            }
            case 8: {
                final ImmutableList item = (ImmutableList) value;
                // An empty list leaves the card as it was. Otherwise 0 (View.VISIBLE) reveals the
                // card and the list fills the result_codes RecyclerView.
                if (!item.isEmpty()) {
                    AppCompatActivity baseActivity = (AppCompatActivity) target;
                    baseActivity.findViewById(R.id.card).setVisibility(0);
                    QrCodeActivity.setupRecyclerView((RecyclerView) baseActivity.findViewById(R.id.result_codes), item);
                    return;
                }
                return;
            }
            case 9:
                {
                    final ImmutableList anotherList = (ImmutableList) value;
                    // The fix_most_issues view is shown only when restricted mode is on and the
                    // application reports at least one fail result. The all_codes list and card
                    // are shown in every case, and 8 (View.GONE) hides the progress bar.
                    if (DeviceConfig.isRestrictedMode()) {
                        if (DiagnosticsToolApplication.instance.hasAnyFailResult()) {
                            AppCompatActivity baseActivity = (AppCompatActivity) target;
                            TextView fixIssueView = (TextView) baseActivity.findViewById(R.id.fix_most_issues);
                            fixIssueView.setVisibility(0);
                        }
                    }
                    AppCompatActivity baseActivity = (AppCompatActivity) target;
                    QrCodeActivity.setupRecyclerView((RecyclerView) baseActivity.findViewById(R.id.all_codes), anotherList);
                    baseActivity.findViewById(R.id.all_card).setVisibility(0);
                    ((QrCodeActivity) target).progressBar.setVisibility(8);
                    return;
                }
            default:
                // The copy becomes checkedCodes. The check button is enabled when at least one
                // code is checked or isActionable returns true, and its color filter is switched
                // to match.
                ImmutableList codes = ImmutableList.copyOf((ImmutableList) value);
                TriageCodesActivity triageCodesActivity = (TriageCodesActivity) this.target;
                triageCodesActivity.checkedCodes = codes;
                boolean enabled = !triageCodesActivity.checkedCodes.isEmpty() || triageCodesActivity.isActionable();
                triageCodesActivity.checkButton.setEnabled(enabled);
                triageCodesActivity.checkButton.setColorFilter(enabled ? triageCodesActivity.enabledColorFilter : triageCodesActivity.disabledColorFilter);
                break;
        }
    }
}
