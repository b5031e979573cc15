package com.google.android.wearable.diagnosticstool.checker.touchpanel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import unnamed.CheckCallback;
import unnamed.CheckState;
import unnamed.CheckerBaseActivity;
import unnamed.DeviceConfig;
import unnamed.GridConfig;
import unnamed.MultitouchPaintView;
import unnamed.ResultBuilder;
import unnamed.TouchResultCallback;
import unnamed.ResultFactory;
import unnamed.TouchBlockLayout;
import unnamed.TouchPanelTimer;
import unnamed.TouchPointView;
import unnamed.TriageUtils;

/**
 * Touch-panel checker. After a short countdown a touch view covers the screen: blocks inside the
 * round screen, or a grid on a square one. Every block must be touched in time; with
 * support_multi_touch the multi-touch view follows.
 */
public final class TouchPanelCheckerActivity extends CheckerBaseActivity
    implements GridConfig, TouchResultCallback, CheckCallback {
  public static final Duration timeout = Duration.ofSeconds(5);
  public static final Duration pollInterval = Duration.ofSeconds(1);
  public TextView statusView;
  /** The multi-touch outcome; the multi-touch view and its countdown report through it. */
  public CheckState checkState;
  /** "pass" or "fail" once the check ends; "not_ready" before. */
  public String result = "not_ready";
  private TouchPanelTimer timer;
  private View touchView;

  @Override
  public int getTitleRes() {
    return R.string.touch_panel;
  }

  @Override
  public int getMessageRes() {
    return R.string.touch_panel_checker_message;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.touch_panel_checker_activity);
    statusView = findViewById(R.id.touch_panel_status);
    checkState = new CheckState();
    checkState.callback = this;
    timer = new TouchPanelTimer(this);
  }

  @Override
  protected void onTimeout() {
    statusView.setVisibility(View.VISIBLE);
    timer.start();
  }

  /** Puts the touch view over the screen once the countdown ends. */
  public void initView() {
    statusView.setVisibility(View.GONE);
    showTouchView(
        getResources().getConfiguration().isScreenRound()
            ? new TouchBlockLayout(this, this)
            : new TouchPointView(this, this));
  }

  private void showTouchView(View view) {
    stopTouchView();
    touchView = view;
    addContentView(
        view,
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  /** Stops the countdown of the touch view shown, and takes the view off the screen. */
  private void stopTouchView() {
    if (touchView instanceof TouchPointView) {
      ((TouchPointView) touchView).fadeTimer.cancel();
    } else if (touchView instanceof MultitouchPaintView && ((MultitouchPaintView) touchView).timer != null) {
      ((MultitouchPaintView) touchView).timer.cancel();
    }
    if (touchView != null) {
      ((ViewGroup) touchView.getParent()).removeView(touchView);
      touchView = null;
    }
  }

  /** The outcome of the block or grid view: all blocks touched in time, or not. */
  @Override
  public void onResult(boolean passed) {
    if (passed && DeviceConfig.isFeatureSupported("support_multi_touch")) {
      showTouchView(new MultitouchPaintView(this, this));
    } else {
      finishCheck(passed ? "pass" : "fail");
    }
  }

  @Override
  public void reportPass() {
    finishCheck("pass");
  }

  @Override
  public void reportFail() {
    finishCheck("fail");
  }

  private void finishCheck(String status) {
    // The first outcome ends the check; a late one from a countdown is dropped.
    if (!TextUtils.equals(result, "not_ready")) {
      return;
    }
    result = status;
    stopTouchView();
    if (TextUtils.equals(result, "fail")) {
      TriageUtils.startTriage(this, R.string.touch_panel);
    } else {
      reportResult();
    }
  }

  @Override
  protected void onCancel() {
    // Before the touch view is up, cancel reports "not_ready".
    if (touchView == null && TextUtils.equals(result, "not_ready")) {
      timer.cancel();
      reportResult();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    timer.cancel();
    stopTouchView();
  }

  @Override
  public void reportResult() {
    ResultBuilder resultBuilder = ResultFactory.create();
    resultBuilder.setResult(result);
    resultBuilder.setTriageCodes(triageCode);
    resultBuilder.setTimestamp(Instant.now());
    long duration = Instant.now().minusMillis(startTimeMillis).toEpochMilli();
    resultBuilder.setDuration(timeFormat.format(Long.valueOf(duration)));
    TriageUtils.showResult(this, resultBuilder.build(), checkerIndex);
  }
}
