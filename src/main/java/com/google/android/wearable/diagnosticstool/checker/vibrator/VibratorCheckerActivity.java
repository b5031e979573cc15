/*
 * Vibrator check screen: once the base class's timeout fires, it shows the animation and starts a
 * timer built on this activity. result stays "not_ready" until it is changed. showResult routes
 * "fail" to triage and any other value to reportResult, which records the result, the triage
 * codes, the time and the elapsed duration. Cancel reports only while started is false.
 */
package com.google.android.wearable.diagnosticstool.checker.vibrator;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import com.google.android.wearable.diagnosticstool.R;

import java.time.Instant;

import unnamed.CheckerBaseActivity;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.TriageUtils;
import unnamed.VibratorTimer;

/** Vibrator checker: vibrates in a short pattern, then asks whether the watch vibrated. */
public final class VibratorCheckerActivity extends CheckerBaseActivity {
  public boolean started;
  public View animationView;
  public Vibrator vibrator;
  /** "pass" or "fail" from the question dialog; "not_ready" until it is answered. */
  public String result = "not_ready";
  private VibratorTimer timer;

  @Override
  public int getTitleRes() {
    return R.string.vibrator;
  }

  @Override
  public int getMessageRes() {
    return R.string.vibrator_checker_message;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.vibrator_checker_activity);
    animationView = findViewById(R.id.vibrator_animation);
    vibrator = getSystemService(Vibrator.class);
    // Built once in onCreate and started by each timeout.
    timer = new VibratorTimer(this);
  }

  @Override
  protected void onTimeout() {
    animationView.setVisibility(View.VISIBLE);
    timer.start();
  }

  @Override
  protected void onCancel() {
    // While the pattern plays, cancel is ignored.
    if (!started) {
      showResult();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both are stopped so that neither the countdown nor a vibration outlives the screen.
    timer.cancel();
    vibrator.cancel();
  }

  public void showResult() {
    // Only "fail" opens triage; "pass" and an unanswered "not_ready" are reported as they stand.
    if (TextUtils.equals(result, "fail")) {
      TriageUtils.startTriage(this, R.string.vibrator);
    } else {
      reportResult();
    }
  }

  @Override
  public void reportResult() {
    ResultBuilder resultBuilder = ResultFactory.create();
    resultBuilder.setResult(result);
    resultBuilder.setTriageCodes(triageCode);
    resultBuilder.setTimestamp(Instant.now());
    // Milliseconds since startTimeMillis; for example, 3,200 when the check began 3.2 s ago.
    long duration = Instant.now().minusMillis(startTimeMillis).toEpochMilli();
    resultBuilder.setDuration(timeFormat.format(Long.valueOf(duration)));
    TriageUtils.showResult(this, resultBuilder.build(), checkerIndex);
  }
}
