/*
 * Starts LoginActivity in a new task, choosing the diagnostic mode from the text after "://" in
 * the broadcast's data URI; one secret code selects ASP mode and the other FT mode.
 */
package com.google.android.wearable.diagnosticstool.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.wearable.diagnosticstool.login.LoginActivity;

import unnamed.DeviceMode;

/**
 * Receiver for launching DiagnosticsTool from a secret code.
 */
public final class LaunchReceiver extends BroadcastReceiver {

  private static final String Q_SECRET_CODE = "3823";
  private static final String T_SECRET_CODE = "3826";

  @Override
  public final void onReceive(Context context, Intent intent) {
    Intent i = new Intent(Intent.ACTION_MAIN);
    // A receiver has no activity task of its own, so starting an activity from it needs NEW_TASK.
    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // With a limit of 2, everything after the first "://" is kept as the code.
    String openCode = intent.getDataString().split("://", 2)[1];
    if (TextUtils.equals(openCode, Q_SECRET_CODE)) {
      i.setClass(context, LoginActivity.class);
      i.putExtra("diagnostic_mode", DeviceMode.ASP_MODE);
    } else if (TextUtils.equals(openCode, T_SECRET_CODE)) {
      i.setClass(context, LoginActivity.class);
      i.putExtra("diagnostic_mode", DeviceMode.FT_MODE);
    }
    context.startActivity(i);
  }
}
