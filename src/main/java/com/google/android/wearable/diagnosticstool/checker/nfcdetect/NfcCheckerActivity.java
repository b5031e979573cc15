/*
 * Runs an NFC check that needs user input. onCreate fetches the default NFC adapter, starts an
 * NfcCountdownTimer and shows a start button whose listener is tied to this activity.
 * checkNfcEnabled has two outcomes: with NFC off it shows a warning prompt, and with NFC on it
 * shows a pass/fail progress dialog and sets dialogShown. The status and detail fields feed
 * reportResult, and serveCheckResult chooses between that report and triage code T051.
 * enableNfcLauncher sends the result of any activity it launches back through an
 * ActivityCallbackDispatcher bound to this activity.
 */
package com.google.android.wearable.diagnosticstool.checker.nfcdetect;

import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

import java.time.Duration;
import java.time.Instant;

import unnamed.ActionDialog;
import unnamed.ActivityCallbackDispatcher;
import unnamed.ActivityResultLauncher;
import unnamed.ButtonClickListener;
import unnamed.CheckerBaseActivity;
import unnamed.CheckerProgressDialog;
import unnamed.ImmutableList;
import unnamed.DialogClickListener2;
import unnamed.NfcCountdownTimer;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.StartActivityForResult;
import unnamed.TriageUtils;

public final class NfcCheckerActivity extends CheckerBaseActivity {

  public static final Duration DETECT_TIMEOUT = Duration.ofSeconds(10);
  public static final Duration RETRY_INTERVAL = Duration.ofSeconds(1);

  public NfcAdapter nfcAdapter;
  public NfcCountdownTimer poller;

  public TextView statusView;
  /**
   * Starts as "not_ready" in onCreate, and only the exact value "fail" leads to triage.
   */
  public String status;
  /**
   * Starts empty in onCreate and is passed to the result's details unchanged.
   */
  public String detail;

  /**
   * Registering in a field initializer runs during construction, before the activity reaches
   * STARTED, which the Activity Result API requires of registerForActivityResult.
   */
  public final ActivityResultLauncher enableNfcLauncher =
      registerForActivityResult(new StartActivityForResult(), new ActivityCallbackDispatcher(this, 5));

  /**
   * Becomes true only on the NFC-enabled branch of checkNfcEnabled, and it is never reset, so
   * after that branch onCancel no longer serves the result.
   */
  public boolean dialogShown = false;

  @Override
  public final void onTimeout() {}

  @Override
  protected final void onCancel() {
    // Once the pass/fail dialog has been shown, a cancel does nothing here.
    if (!dialogShown) {
      serveCheckResult();
    }
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.activity_nfc_checker);
    nfcAdapter = NfcAdapter.getDefaultAdapter(this);
    // The timer is created with this activity and started at once in onCreate, before the views
    // below are looked up.
    poller = new NfcCountdownTimer(this);
    poller.start();
    statusView = findViewById(R.id.checker_status);
    Button enableNfcButton = findViewById(R.id.start_button);
    enableNfcButton.setVisibility(View.VISIBLE);
    // The button is made visible here, and its listener gets both the activity and the button.
    enableNfcButton.setOnClickListener(new ButtonClickListener(this, enableNfcButton, 4));
    status = "not_ready";
    detail = "";
  }

  /**
   * With NFC off it shows a non-cancelable prompt and returns, leaving dialogShown false so a
   * cancel still serves the result.
   */
  public final void checkNfcEnabled() {
    if (!nfcAdapter.isEnabled()) {
      ActionDialog dialogBuilder = new ActionDialog(this);
      dialogBuilder.mIcon.setVisibility(View.VISIBLE);
      dialogBuilder.mIcon.setImageResource(R.drawable.ic_warning);
      dialogBuilder.setTitle(R.string.nfc_off_title);
      dialogBuilder.setMessage(getString(R.string.nfc_off_message));
      dialogBuilder.setPositiveButton(new DialogClickListener2(this, 4));
      dialogBuilder.setCancelable(false);
      dialogBuilder.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      dialogBuilder.show();
      return;
    }
    // Set before the dialog is shown, so a cancel arriving while the dialog is up is already
    // ignored by onCancel.
    dialogShown = true;
    CheckerProgressDialog progressDialog = new CheckerProgressDialog(this);
    progressDialog.setTitle(R.string.nfc);
    progressDialog.setMessage(getString(R.string.nfc_detect_message));
    progressDialog.setExtraButton(getString(R.string.checker_button_pass), new DialogClickListener2(this, 5));
    progressDialog.setNeutralButton(getString(R.string.checker_button_fail), new DialogClickListener2(this, 6));
    // Not cancelable, so leaving this dialog requires its pass or fail button.
    progressDialog.setCancelable(false);
    progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    progressDialog.show();
  }

  public final void serveCheckResult() {
    // A null status is not equal to "fail" here and is reported with reportResult.
    if (TextUtils.equals(status, "fail")) {
      TriageUtils.launchTriageCodes(this, R.string.nfc, ImmutableList.of("T051"), true);
    } else {
      reportResult();
    }
  }

  @Override
  public final void reportResult() {
    ResultBuilder builder = ResultFactory.create();
    builder.setResult(status);
    builder.setDetails(detail);
    builder.setTriageCodes(triageCode);
    builder.setTimestamp(Instant.now());
    // The duration is now minus startTimeMillis, in milliseconds; for example, a start 2,000 ms
    // ago formats 2000.
    builder.setDuration(timeFormat.format(Instant.now().minusMillis(startTimeMillis)
        .toEpochMilli()));
    TriageUtils.showResult(this, builder.build(), checkerIndex);
  }

  @Override
  public final int getMessageRes() {
    return R.string.nfc_checker_message;
  }

  @Override
  public final int getTitleRes() {
    return R.string.nfc;
  }
}
