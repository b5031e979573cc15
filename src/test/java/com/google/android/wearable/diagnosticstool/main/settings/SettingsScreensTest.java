/*
 * Robolectric tests that drive the result upload, QR code and About activities through the shared
 * application object. record() stores checker results in the app the way the main screen would.
 * Each test then builds an activity and checks one of three things: the dialog it shows, the
 * reports.json it writes under the app's external "report" folder, or the views and QR bitmap the
 * QR screen renders. DeviceConfig.mode is static, so each test sets it and resetMode puts it back
 * afterwards. openQrScreen has to drain the view model's executor and then idle the main looper
 * before the QR views can be read.
 */
package com.google.android.wearable.diagnosticstool.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;
import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;
import io.nayuki.qrcodegen.QrCode;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import unnamed.ActionDialog;
import unnamed.ImmutableList;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.DiagnosticModel;
import unnamed.EncryptDecryptUtil;
import unnamed.MutableLiveData;
import unnamed.NetworkStateObserver;
import unnamed.QrCodeViewModel;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelHelper;

/** The upload (offline save), QR code and About screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
  /**
   * The Robolectric application that every screen under test shares; the results that record()
   * writes through it are what the upload and QR screens later read.
   */
  private final DiagnosticsToolApplication app =
      (DiagnosticsToolApplication) RuntimeEnvironment.getApplication();

  @After
  public void resetMode() {
    // The mode is a static field, so without this reset one test's mode would carry over into the
    // next test.
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
  }

  @Test
  public void offlineUploadSavesTheReportAndGoesOnToTheQrScreen() throws Exception {
    DeviceConfig.mode = DeviceMode.OFFLINE_MODE;
    record("Mechanical band", "fail", "T141");
    Activity upload = Robolectric.buildActivity(ResultUploadActivity.class).setup().get();

    // pressDialog presses the dialog's button before the checks below, which expect the upload
    // screen to be finishing with the QR screen started next.
    assertEquals(app.getString(R.string.offline_result_saved), pressDialog(R.string.offline_result_title));
    JSONArray reports = savedReports();
    assertEquals(1, reports.length());
    JSONObject report = reports.getJSONObject(0);
    assertEquals("wearable offline", report.getString("diagnostic_mode"));
    assertEquals("Partial", report.getString("test_type"));
    assertEquals("1.0", report.getString("app_version"));
    // The triage code is in the first result of the first item, kept as a JSON array whose string
    // form is compared here.
    assertEquals("[\"T141\"]",
        report.getJSONArray("item").getJSONObject(0).getJSONArray("result").getJSONObject(0).getString("t_codes"));
    assertTrue(upload.isFinishing());
    assertEquals(QrCodeActivity.class.getName(),
        shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void offlineSaveKeepsOnlyTheLastSevenDaysOfReports() throws Exception {
    DeviceConfig.mode = DeviceMode.OFFLINE_MODE;
    long day = Duration.ofDays(1).toMillis();
    long now = Instant.now().toEpochMilli();
    File file = new File(app.getExternalFilesDir("report"), "reports.json");
    // Seeds one report 8 days old and one 6 days old. After the new save only the 6-day report is
    // left, followed by the new report, whose id is "wear diagnosis". Now minus 8 × 86,400,000 ms
    // is outside the seven days; now minus 6 days is inside.
    Files.write(file.toPath(), new JSONArray()
        .put(new JSONObject().put("id", "old").put("timestamp_millis", now - 8 * day))
        .put(new JSONObject().put("id", "recent").put("timestamp_millis", now - 6 * day))
        .toString().getBytes(StandardCharsets.UTF_8));
    record("Speaker", "pass", null);
    Robolectric.buildActivity(ResultUploadActivity.class).setup();

    JSONArray reports = savedReports();
    assertEquals(2, reports.length());
    assertEquals("recent", reports.getJSONObject(0).getString("id"));
    assertEquals("wear diagnosis", reports.getJSONObject(1).getString("id"));
  }

  @Test
  public void uploadStopsWithItsMessageWhenNothingRanOrStorageIsMissing() throws Exception {
    DeviceConfig.mode = DeviceMode.OFFLINE_MODE;
    // Nothing has been recorded yet, so the upload shows the nothing-to-upload message and starts
    // no other screen.
    Activity upload = Robolectric.buildActivity(ResultUploadActivity.class).setup().get();
    assertEquals(app.getString(R.string.upload_nothing_message), pressDialog(R.string.offline_result_title));
    assertTrue(upload.isFinishing());
    assertNull(shadowOf(upload).getNextStartedActivity());

    record("Speaker", "pass", null);
    // record() mounts storage, so the removal must come after it. With storage gone the save fails
    // and no reports.json is created.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
    upload = Robolectric.buildActivity(ResultUploadActivity.class).setup().get();
    assertEquals(app.getString(R.string.offline_result_save_failed), pressDialog(R.string.offline_result_title));
    assertTrue(upload.isFinishing());
    assertNull(shadowOf(upload).getNextStartedActivity());
    assertFalse(new File(app.getExternalFilesDir("report"), "reports.json").exists());
  }

  @Test
  public void onlineUploadWaitsForTheNetworkAndStopsAtTheHiddenAddress() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    record("Speaker", "pass", null);
    // The network starts down. The same LiveData goes to the observer so the test can switch it to
    // up later.
    MutableLiveData networkUp = new MutableLiveData(false);
    app.state = new NetworkStateObserver(app, Robolectric.buildActivity(AboutActivity.class).get(), networkUp);
    Activity upload = Robolectric.buildActivity(ResultUploadActivity.class).setup().get();
    assertEquals(app.getString(R.string.upload_no_network), pressDialog(R.string.upload_title));
    assertTrue(upload.isFinishing());

    // With the network up the upload address is decrypted first; its ciphertext is hidden (blank).
    networkUp.setValue(true);
    try {
      Robolectric.buildActivity(ResultUploadActivity.class).setup();
      throw new AssertionError("upload went past the hidden address");
    } catch (ArrayIndexOutOfBoundsException e) {
      // The top stack frame must be in EncryptDecryptUtil. That shows the network check was passed
      // and the throw came from decrypting the address, not from an earlier step.
      assertEquals(EncryptDecryptUtil.class.getName(), e.getStackTrace()[0].getClassName());
    }
  }

  @Test
  public void qrScreenShowsTheReportAsAQrCode() {
    DeviceConfig.mode = DeviceMode.OFFLINE_MODE;
    record("Mechanical band", "fail", "T141");
    QrCodeActivity qr = openQrScreen();
    assertEquals(List.of("T141: Band lock failure"), texts(qr, R.id.all_codes));
    assertEquals(View.VISIBLE, qr.findViewById(R.id.fix_most_issues).getVisibility());
    // The items not run are listed apart.
    List<String> skipped = texts(qr, R.id.result_codes);
    // The skipped list must equal the app's own skipped items in the same order, must not be
    // empty, and must leave out the one item that ran.
    assertEquals(new ArrayList<>(app.getSkippedItems()), skipped);
    assertFalse(skipped.isEmpty() || skipped.contains("Mechanical band"));
    // Offline, the QR text is an IMEI line that uses the no-IMEI message in place of a number,
    // followed by the code line, all in brackets.
    assertQrCode("[IMEI " + app.getString(R.string.no_gsf_imei_message) + ": T141: Band lock failure]",
        qr.statusText.getCompoundDrawables()[1]);
  }

  @Test
  public void runWithEveryCheckPassedReportsTheNoFaultFoundCode() throws Exception {
    DeviceConfig.mode = DeviceMode.OFFLINE_MODE;
    // Every item in the model's excluded list is passed, so there are no failure codes. The saved
    // report's no_fault_found then holds T211, and the QR screen shows T211 as its only code.
    for (Object name : new DiagnosticModel(app).getExcludedItems()) {
      record((String) name, "pass", null);
    }
    Robolectric.buildActivity(ResultUploadActivity.class).setup();
    assertEquals("[\"T211\"]", savedReports().getJSONObject(0).getJSONArray("no_fault_found").toString());
    QrCodeActivity qr = openQrScreen();
    assertEquals(List.of("T211: No fault found"), texts(qr, R.id.all_codes));
    assertQrCode("[IMEI " + app.getString(R.string.no_gsf_imei_message) + ": T211: No fault found]",
        qr.statusText.getCompoundDrawables()[1]);
  }

  @Test
  public void qrContentOutsideRestrictedModesSaysPassOnlyWhenEveryItemPassed() {
    // Runs in the default mode (resetMode sets it after each test), where the QR content is a
    // plain list rather than triage codes.
    record("Mechanical band", "fail", "T141");
    QrCodeActivity qr = openQrScreen();
    List<String> checkable = new ArrayList<>(app.catalog.getExcludedItems());
    List<String> shown = texts(qr, R.id.all_codes);
    // Index 0 is the test period line and index 1 is the serial id line. The verdict and the item
    // names start at index 2.
    assertTrue(shown.get(0).startsWith("Test Period:"));
    assertEquals("id:" + app.getSerialNumber(), shown.get(1));
    // Failed items first, then the items that never ran.
    List<String> failures = new ArrayList<>(List.of("fail", "Mechanical band"));
    checkable.remove("Mechanical band");
    failures.addAll(checkable);
    assertEquals(failures, shown.subList(2, shown.size()));
    // The QR code encodes the toString of that same shown list, brackets and comma separators
    // included.
    assertQrCode(shown.toString(), qr.statusText.getCompoundDrawables()[1]);

    // Once every catalog item is recorded as passed, "pass" is the only entry after the two header
    // lines.
    for (Object name : app.catalog.getExcludedItems()) {
      record((String) name, "pass", null);
    }
    record("Mechanical band", "pass", null);
    shown = texts(openQrScreen(), R.id.all_codes);
    assertEquals(List.of("pass"), shown.subList(2, shown.size()));
  }

  @Test
  public void qrScreenWithoutCodesShowsItsMessageInsteadOfACode() {
    DeviceConfig.mode = DeviceMode.OFFLINE_MODE;
    QrCodeActivity qr = openQrScreen();
    // Offline with nothing recorded, the status text carries the no-candidates message. No
    // drawable sits above it (index 1 is the top compound drawable).
    assertEquals(app.getString(R.string.info_no_qr_candidates), qr.statusText.getText().toString());
    assertNull(qr.statusText.getCompoundDrawables()[1]);
  }

  @Test
  public void aboutShowsTheVersionAndClosesOnOk() {
    Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
    String message = pressDialog(R.string.about_title);
    // The about text is followed by the version on its own line; 1.0 is the same value the saved
    // report gives as app_version.
    assertEquals(app.getString(R.string.about_message) + "\n1.0", message);
    assertTrue(about.isFinishing());
  }

  /** Records a checker's result as the main screen does when it comes back; the watch's storage is in. */
  private void record(String item, String result, String code) {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    ResultBuilder builder = ResultFactory.create();
    builder.setResult(result);
    // A null code becomes an empty triage list, so passing items carry no codes.
    builder.setTriageCodes(ImmutableList.copyOf(code == null ? List.of() : List.of(code)));
    builder.setTimestamp(Instant.now());
    app.putResultToJson(builder.build(), item);
    app.enabled = true;
  }

  /** Checks the shown dialog's title, presses its button and returns its message. */
  private String pressDialog(int title) {
    // Takes the latest dialog Robolectric saw, so it must be called right after building the
    // screen that shows that dialog.
    ActionDialog dialog = (ActionDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.getString(title), ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
    String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    // button1 is the dialog's positive button; the tests check the screen's finishing and next
    // activity after this click.
    dialog.findViewById(android.R.id.button1).performClick();
    return message;
  }

  private JSONArray savedReports() throws Exception {
    // Reads all of reports.json from the app's external "report" folder; it throws if the save
    // never wrote the file.
    File file = new File(app.getExternalFilesDir("report"), "reports.json");
    return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
  }

  /** Opens the QR screen and waits for its content task to post what it made. */
  private static QrCodeActivity openQrScreen() {
    QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
    // Fetches the activity's own view model instance through its store, default factory and
    // creation extras, to reach the executor that runs its content task.
    QrCodeViewModel model = (QrCodeViewModel) ViewModelHelper.get(QrCodeViewModel.class, new ViewModelProvider(
        qr.getViewModelStore(),
        qr.getDefaultViewModelProviderFactory(), ViewModelHelper.getCreationExtras(qr)));
    try {
      // Submits an empty task and waits for it. This only proves the content task queued during
      // setup is done if the executor runs tasks in order on one thread.
      model.executor.submit(() -> null).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
    // The content task posts its output to the main thread; idling the paused main looper runs
    // that post so the views get filled.
    shadowOf(Looper.getMainLooper()).idle();
    return qr;
  }

  /**
   * Collects the text of every TextView under listId, breadth first. Views are taken from the
   * front of the queue and each ViewGroup's children are appended, so texts come out level by
   * level and in child order.
   */
  private static List<String> texts(Activity activity, int listId) {
    List<String> out = new ArrayList<>();
    List<View> todo = new ArrayList<>(List.of(activity.findViewById(listId)));
    while (!todo.isEmpty()) {
      View v = todo.remove(0);
      if (v instanceof TextView) {
        out.add(((TextView) v).getText().toString());
      } else if (v instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
          todo.add(((ViewGroup) v).getChildAt(i));
        }
      }
    }
    return out;
  }

  /** The drawable is a QR code of text: each module's centre is dark exactly where the code's module is. */
  private static void assertQrCode(String text, Drawable drawable) {
    // The cast fails unless the top drawable is a BitmapDrawable.
    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
    // Encodes the expected text at LOW error correction; code.size matches the drawn grid only for
    // a code made from the same text at the same level.
    QrCode code = QrCode.encodeText(text, QrCode.Ecc.LOW);
    int left = -1;
    int top = -1;
    // The first black pixel in row-major order is the top-left corner of the top-left finder
    // pattern, which is always dark. It gives the grid's left and top edges, and the left < 0
    // conditions stop both loops there.
    for (int y = 0; y < bitmap.getHeight() && left < 0; y++) {
      for (int x = 0; x < bitmap.getWidth() && left < 0; x++) {
        if (bitmap.getPixel(x, y) == Color.BLACK) {
          left = x;
          top = y;
        }
      }
    }
    // Walks left along that row from the right edge to the last black pixel, the top-right finder
    // pattern's corner, so right - left + 1 is the drawn width of the code.
    int right = bitmap.getWidth() - 1;
    while (bitmap.getPixel(right, top) != Color.BLACK) {
      right--;
    }
    // For example, a 25-module code drawn at 8 px per module spans 200 px and gives scale 8. The
    // next assert fails if the width is not an exact multiple of the module count.
    int scale = (right - left + 1) / code.size;
    assertEquals(code.size * scale, right - left + 1);
    for (int my = 0; my < code.size; my++) {
      for (int mx = 0; mx < code.size; mx++) {
        // Samples each module at its centre pixel, away from its edges. At scale 8, module (3,0)
        // is read at left + 28 and top + 4.
        boolean dark = bitmap.getPixel(left + mx * scale + scale / 2, top + my * scale + scale / 2) == Color.BLACK;
        assertEquals("module " + mx + "," + my, code.getModule(mx, my), dark);
      }
    }
  }
}
