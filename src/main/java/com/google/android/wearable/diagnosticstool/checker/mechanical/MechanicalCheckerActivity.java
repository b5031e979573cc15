/*
 * Runs a manual mechanical-band check whose verdict is the public result field, which starts as
 * "not_ready". onTimeout shows a pass/fail dialog whose two button listeners are built around this
 * activity. onCancel goes to serveCheckResult, which sends the exact value "fail" to the triage
 * screen with code T141 and any other value to reportResult. reportResult packages the verdict, a
 * timestamp, the elapsed time and the triage codes for TriageUtils.showResult.
 */
package com.google.android.wearable.diagnosticstool.checker.mechanical;

import android.text.TextUtils;
import android.view.WindowManager;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.CheckerBaseActivity;
import unnamed.CheckerProgressDialog;
import unnamed.ImmutableList;
import unnamed.DeviceConfig;
import unnamed.DialogClickListener2;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;

public class MechanicalCheckerActivity extends CheckerBaseActivity {

  /**
   * Nothing in this class writes this field after it is initialized, so without an outside write
   * the reported value is "not_ready".
   */
  public String result = "not_ready";

  public final void serveCheckResult() {
    // TextUtils.equals is null-safe, so a null result is not treated as "fail" and goes to
    // reportResult.
    if (TextUtils.equals(result, "fail")) {
      TriageUtils.launchTriageCodes(this, R.string.mechanical_band, ImmutableList.of("T141"), true);
    } else {
      reportResult();
    }
  }

  @Override
  protected final void onTimeout() {
    CheckerProgressDialog builder = new CheckerProgressDialog(this);
    builder.setTitle(R.string.mechanical_band);
    // The wording depends on the device type.
    builder.setMessage(getResources().getString(DeviceConfig.isDeviceLikelyWatch() ? R.string.mechanical_band_hint_watch : R.string.mechanical_band_hint));
    builder.setExtraButton(getString(R.string.checker_button_pass), new DialogClickListener2(this, 2));
    builder.setNeutralButton(getString(R.string.checker_button_fail), new DialogClickListener2(this, 3));
    // Back and outside touches cannot dismiss the dialog, so the user has to press one of the two
    // buttons.
    builder.setCancelable(false);
    builder.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    builder.show();
  }

  @Override
  protected final void onCancel() {
    serveCheckResult();
  }

  @Override
  public final void reportResult() {
    ResultBuilder builder = ResultFactory.create();
    builder.setResult(result);
    builder.setTimestamp(Instant.now());
    // Elapsed milliseconds come from now minus startTimeMillis as epoch millis; for example, now
    // 1,000,500 and start 1,000,000 pass 500 to timeFormat.
    builder.setDuration(timeFormat.format(Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
    builder.setTriageCodes(triageCode);
    TriageUtils.showResult(this, builder.build(), checkerIndex);
  }

  @Override
  public final int getMessageRes() {
    return R.string.mechanical_band_checker_message;
  }

  @Override
  public final int getTitleRes() {
    return R.string.mechanical_band;
  }
}
