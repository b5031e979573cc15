/*
 * Closes a diagnostic run by storing or sending its result. onCreate installs a new
 * DiagnosticModel as the application's shared catalog. If the application is enabled, it then
 * picks the no-fault-found codes, tags the run Partial or Full, and branches. In offline mode it
 * appends the result to a JSON file of recent reports; otherwise it queues an upload request or
 * reports that there is no network. Each outcome decided here, except a queued upload, ends in the
 * one shared dialog shown through showDialog, with its own click handler.
 */
package com.google.android.wearable.diagnosticstool.main.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;

import java.time.Instant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActionDialog;
import unnamed.ActivityHelper;
import unnamed.ActivityResponseHandler;
import unnamed.AndroidHeadersRequest;
import unnamed.AppCompatActivity;
import unnamed.RegularImmutableList;
import unnamed.DeviceConfig;
import unnamed.DialogClickHandler;
import unnamed.DiagnosticModel;
import unnamed.EncryptDecryptUtil;
import unnamed.ErrorListener;
import unnamed.LoginResponseListener;
import unnamed.LoginResultCallback;
import unnamed.ResponseListener;
import unnamed.RotationUtils;
import unnamed.ServerErrorLogger;
import unnamed.ServerResponseLogger;
import unnamed.SuccessListener;
import unnamed.GoogleLogger;

public final class ResultUploadActivity extends AppCompatActivity {

  private static final GoogleLogger logger =
      GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/main/settings/ResultUploadActivity");

  ActionDialog dialog;
  ResponseListener uploadCallback;
  SuccessListener responseListener;
  ErrorListener errorListener;
  DiagnosticsToolApplication application;
  /**
   * Partial when any item was skipped, Full otherwise; the same value is copied into
   * application.testType.
   */
  String status;
  DiagnosticModel model;

  /**
   * Reuses the single dialog created in onCreate, setting title, message and button and marking it
   * non-cancelable before it is shown.
   */
  public final void showDialog(int title, int msgRes, DialogInterface.OnClickListener button) {
    dialog.setTitle(title);
    dialog.setMessage(getString(msgRes));
    dialog.setPositiveButton(button);
    dialog.setCancelable(false);
    dialog.getWindow().addFlags(128);
    dialog.show();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityHelper.setUp(this);
    model = new DiagnosticModel(this);
    DiagnosticsToolApplication.instance.catalog = model;
    responseListener = new LoginResponseListener(this, 2);
    errorListener = new ActivityResponseHandler(this, 2);
    dialog = new ActionDialog(this);

    // A disabled application has nothing to send: only the title differs between offline and
    // online mode, and onCreate stops here.
    if (!DiagnosticsToolApplication.instance.enabled) {
      showDialog(
          DeviceConfig.isOfflineMode()
              ? R.string.offline_result_title
              : R.string.upload_title,
          R.string.upload_nothing_message,
          new DialogClickHandler(this, 5));
      return;
    }

    application = (DiagnosticsToolApplication) getApplicationContext();

    var excludedIds = model.getExcludedItems();

    // The application decides from the number of excluded items whether the triage codes gathered
    // for this activity count as no-fault-found codes; otherwise the list is set to empty.
    if (application.canSubmit(excludedIds.size())) {
      var triageCodes = ActivityHelper.forActivity(this).getTriageCodes();
      application.setNoFaultFoundCodes(triageCodes);
    } else {
      application.setNoFaultFoundCodes(RegularImmutableList.EMPTY);
    }

    status = application.getSkippedItems().isEmpty() == false ? "Partial" : "Full";
    application.testType = status;

    if (DeviceConfig.isOfflineMode()) {
      // The report store is one JSON array in the app's external files directory under report.
      var pastReport = new File(getExternalFilesDir("report"), "reports.json");
      // Writing needs storage that is mounted read-write; otherwise the code logs and falls
      // through to the save-failed dialog below.
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
          && !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
        JSONArray reports;
        // A missing file throws on open and lands in the outer catch, which starts from an empty
        // array. Read or parse errors inside are only logged and leave reports as the empty array
        // set on the next line.
        try (var is = new FileInputStream(pastReport)) {
          reports = new JSONArray();
          try {
            var content = new ByteArrayOutputStream();
            var buffer = new byte[1024];
            int n = 0;
            while ((n = is.read(buffer, 0, buffer.length)) > 0) {
              content.write(buffer, 0, n);
            }
            reports = new JSONArray(new String(content.toByteArray(), StandardCharsets.UTF_8));
          } catch (IOException | JSONException ex) {
            logger.atSevere().withCause(ex).withInjectedLogSite(
                    "com/google/android/wearable/diagnosticstool/main/settings/ResultUploadActivity",
                    "getPastReport",
                    182,
                    "ResultUploadActivity.java")
                .log("Error while reading past reports.");
          }

          // Keep only the reports from the last seven days.
          var filtered = new JSONArray();
          for (int i = 0; i < reports.length(); i++) {
            try {
              var report = reports.getJSONObject(i);
              final long timestamp = report.getLong("timestamp_millis");
              // The age limit is 7 × 24 × 3600 × 1000 = 604,800,000 ms. For example, a report
              // stamped 8 days ago is dropped, while a timestamp in the future gives a negative
              // age and is kept.
              if (Instant.now().toEpochMilli() - timestamp < 7 * 60 * 60 * 24 * 1000L) {
                filtered.put(report);
              }
            } catch (JSONException ex) {
              logger.atSevere().withCause(ex).withInjectedLogSite(
                      "com/google/android/wearable/diagnosticstool/main/settings/ResultUploadActivity",
                      "filterOutOfDateReport",
                      199,
                      "ResultUploadActivity.java")
                  .log("Error while parsing report_%d.", i);
            }
          }

          reports = filtered;
        } catch (IOException e) {
          reports = new JSONArray();
        }

        // Runs before application.json is read, here and in the upload branch alike.
        application.addJsonObject();
        reports.put(application.json);

        // The whole file is overwritten with the pruned array plus this result, which is how old
        // reports get removed.
        try (var os = new FileOutputStream(pastReport)) {
          os.write(reports.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
          logger.atSevere().withCause(e).withInjectedLogSite(
                  "com/google/android/wearable/diagnosticstool/main/settings/ResultUploadActivity",
                  "saveTestResult",
                  156,
                  "ResultUploadActivity.java")
              .log("Error while saving the test result.");
          showDialog(
              R.string.offline_result_title,
              R.string.offline_result_save_failed,
              new DialogClickHandler(this, 7));
          return;
        }
        showDialog(
            R.string.offline_result_title,
            R.string.offline_result_saved,
            new DialogClickHandler(this, 6));
        return;
      } else {
        logger.atSevere().withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/settings/ResultUploadActivity", "saveTestResult", 136, "ResultUploadActivity.java")
            .log("Cannot access the external storage.");
      }
      showDialog(
          R.string.offline_result_title,
          R.string.offline_result_save_failed,
          new DialogClickHandler(this, 7));
      return;
    }
    if (DiagnosticsToolApplication.instance.state.isNetworkAvailable()) {
      uploadCallback = new LoginResultCallback(this, 0);
      application.addJsonObject();
      // The path is a string resource followed by a value derived from the package name; substring
      // needs a package name of at least 16 characters or it throws
      // StringIndexOutOfBoundsException.
      var url =
          "https://service.example/api/v1/" + getString(R.string.api_upload)
              + EncryptDecryptUtil.decrypt(
                  "",
                  getPackageName().substring(getPackageName().length() - 16),
                  getPackageName().substring(0, 16),
                  getPackageName().length());
      var headers = application.json;
      var request =
          new AndroidHeadersRequest(
              this,
              url,
              headers,
              responseListener != null ? responseListener : new ServerResponseLogger(),
              errorListener != null ? errorListener : new ServerErrorLogger());
      // The request queue comes from the application context of the activity held by the
      // LoginResultCallback created above.
      RotationUtils.getRequestQueue(
              ((ResultUploadActivity) ((LoginResultCallback) uploadCallback).activity)
                  .getApplicationContext())
          .enqueue(request);
    } else {
      showDialog(
          R.string.upload_title,
          R.string.upload_no_network,
          new DialogClickHandler(this, 8));
    }
  }

  /**
   * Finishing after starting QrCodeActivity removes this screen from the back stack, so going back
   * from the QR screen doesn't return here.
   */
  public final void navigateToQrCode() {
    var i = new Intent(this, QrCodeActivity.class);
    startActivity(i);
    finish();
  }
}
