/*
 * Runs a manual flashlight check in two steps, tracked by showDialog. onTimeout sets the flag and
 * launches the Clockwork flashlight activity in a new task. When this activity resumes with the
 * flag set, it shows a non-cancelable dialog whose pass and fail buttons carry
 * DialogClickListener2 instances, then clears the flag. finishCheck sends a "fail" result to
 * triage code T077 and reports any other result directly, and a failed launch takes that path at
 * once.
 */
package com.google.android.wearable.diagnosticstool.checker.flashlight;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.CheckerBaseActivity;
import unnamed.CheckerProgressDialog;
import unnamed.DialogClickListener2;
import unnamed.TriageUtils;
import unnamed.ImmutableList;
import unnamed.GoogleLogger;

/** Flashlight checker. */
public final class FlashlightCheckerActivity extends CheckerBaseActivity {
  private static final GoogleLogger logger =
      GoogleLogger.forClassName(
          "com/google/android/wearable/diagnosticstool/checker/flashlight/FlashlightCheckerActivity");

  // The Clockwork flashlight activity launched by this check.
  static final ComponentName flashlightComponent =
      new ComponentName(
          "com.google.android.clockwork.flashlight",
          "com.google.android.clockwork.flashlight.FlashlightActivity");

  // Set once the flashlight activity is launched; the dialog is shown on the next resume.
  boolean showDialog;

  public String result = "not_ready";

  @Override
  public int getTitleRes() {
    return R.string.flashlight_checker_title;
  }

  @Override
  public int getMessageRes() {
    return R.string.flashlight;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // onTimeout sets this before launching, so coming back from the flashlight activity is what
    // brings up the question dialog.
    if (showDialog) {
      CheckerProgressDialog builder = new CheckerProgressDialog(this);
      builder.setTitle(titleRes);
      builder.setMessage(getResources().getString(R.string.flashlight_question));
      builder.setExtraButton(getString(R.string.checker_button_pass), new DialogClickListener2(this, 1));
      builder.setNeutralButton(getString(R.string.checker_button_fail), new DialogClickListener2(this, 0));
      builder.setCancelable(false);
      // Keeps the screen on while the dialog is shown.
      builder.getWindow().addFlags(128);
      builder.show();
      // Cleared so later resumes don't show the dialog again.
      showDialog = false;
    }
  }

  @Override
  protected void onTimeout() {
    // Stops a second launch while an answer is still pending.
    if (!showDialog) {
      showDialog = true;
      startFlashlightActivity();
    }
  }

  @Override
  protected void onCancel() {
    // While the flag is set the check is waiting for the user's answer, so cancel does nothing.
    if (!showDialog) {
      finishCheck();
    }
  }

  public void finishCheck() {
    if (TextUtils.equals(result, "fail")) {
      TriageUtils.launchTriageCodes(this, R.string.flashlight, ImmutableList.of("T077"), true);
    } else {
      reportResult();
    }
  }

  private void startFlashlightActivity() {
    try {
      // FLAG_ACTIVITY_NEW_TASK starts the flashlight activity in its own task.
      startActivity(
          new Intent()
              .setComponent(flashlightComponent)
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    } catch (ActivityNotFoundException e) {
      logger.atSevere().withCause(e)
                  .withInjectedLogSite(
                      "com/google/android/wearable/diagnosticstool/checker/flashlight/FlashlightCheckerActivity",
                      "startClockworkFlashlightActivity",
                      129,
                      "FlashlightCheckerActivity.java")
          .log("flashLight activity not found.");
      // A missing flashlight activity counts as a failed check, so finishCheck sends it to T077.
      result = "fail";
      finishCheck();
    }
  }

  @Override
  public void reportResult() {
    ResultBuilder resultBuilder = ResultFactory.create();
    resultBuilder.setResult(result);
    resultBuilder.setTriageCodes(triageCode);
    resultBuilder.setTimestamp(Instant.now());
    // Elapsed milliseconds, for example 15_000 now minus a 11_000 start gives 4_000.
    long duration = Instant.now().minusMillis(startTimeMillis).toEpochMilli();
    resultBuilder.setDuration(timeFormat.format(Long.valueOf(duration)));
    TriageUtils.showResult(this, resultBuilder.build(), checkerIndex);
  }
}
