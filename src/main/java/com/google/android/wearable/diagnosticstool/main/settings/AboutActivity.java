/*
 * Shows an about dialog whose message is a fixed text followed, on a new line, by the
 * application's version; the dialog cannot be cancelled, and a back press just finishes the
 * activity.
 */
package com.google.android.wearable.diagnosticstool.main.settings;

import android.os.Bundle;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;

import unnamed.ActivityHelper;
import unnamed.ActionDialog;
import unnamed.AppCompatActivity;
import unnamed.DialogClickHandler;

public final class AboutActivity extends AppCompatActivity {
  ActionDialog dialog;

  @Override
  public final void onBackPressed() {
    finish();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityHelper.setUp(this);
    getWindow().addFlags(128);
    dialog = new ActionDialog(this);
    dialog.setTitle(R.string.about_title);
    var v = DiagnosticsToolApplication.instance.appVersion;
    // Without this, string concatenation would print the word null when no version is known.
    if (v == null) v = "";
    dialog.setMessage(getString(R.string.about_message) + "\n" + v);
    dialog.setPositiveButton(new DialogClickHandler(this, 4));
    dialog.show();
    dialog.setCancelable(false);
    dialog.getWindow().addFlags(128);
  }
}
