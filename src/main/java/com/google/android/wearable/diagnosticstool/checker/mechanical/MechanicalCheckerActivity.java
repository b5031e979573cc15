package com.google.android.wearable.diagnosticstool.checker.mechanical;

import android.text.TextUtils;
import android.view.WindowManager;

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
   * Passed as the status of the result; its starting value "not_ready" is reported directly by
   * serveCheckResult, not sent to triage.
   */
  public String result = "not_ready";

  /**
   * Only an exact "fail" opens triage with code T141; any other value, null included, goes to
   * reportResult.
   */
  public final void serveCheckResult() {
    if (TextUtils.equals(result, "fail")) {
      TriageUtils.launchTriageCodes(this, 2131886353, ImmutableList.of("T141"), true);
    } else {
      reportResult();
    }
  }

  @Override
  protected final void onTimeout() {
    CheckerProgressDialog builder = new CheckerProgressDialog(this);
    builder.setTitle(2131886353);
    // The wording depends on the device type.
    builder.setMessage(getResources().getString(DeviceConfig.isDeviceLikelyWatch() ? 2131886350 : 2131886351));
    builder.setExtraButton(getString(2131886222), new DialogClickListener2(this, 2));
    builder.setNeutralButton(getString(2131886221), new DialogClickListener2(this, 3));
    builder.setCancelable(false);
    // Keeps the screen on while this dialog's window is shown.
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
    // Elapsed time as epoch millis of now minus startTimeMillis, e.g. now 90_000 and start 30_000
    // give 60_000 ms to format.
    builder.setDuration(timeFormat.format(Instant.now().minusMillis(startTimeMillis).toEpochMilli()));
    builder.setTriageCodes(triageCode);
    TriageUtils.showResult(this, builder.build(), checkerIndex);
  }

  @Override
  public final int getMessageRes() {
    return 2131886352;
  }

  @Override
  public final int getTitleRes() {
    return 2131886353;
  }
}
