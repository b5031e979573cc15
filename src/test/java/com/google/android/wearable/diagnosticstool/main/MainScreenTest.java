/*
 * Drives `MainActivity` under Robolectric as a user would, for a given `DeviceMode`. It taps grid
 * cells, a group's Run button or "Run all", then feeds each started checker's result back through
 * `receiveResult`. Results are checked in two places that must agree: the report in
 * `DiagnosticsToolApplication.instance` (`items`, `triageCodes`) and the status icon of each cell.
 * The view helpers find items by their displayed text, so the catalogue's labels are part of what
 * is tested. Static `DeviceConfig` state (mode, build type, feature flags) is restored after each
 * test. The hidden checks and `ProcessMonitorService` get their own tests.
 */
package com.google.android.wearable.diagnosticstool.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;
import com.google.android.wearable.diagnosticstool.checker.button.SideButtonCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.visual.PhysicalDamageCheckerActivity;
import com.google.android.wearable.diagnosticstool.triagecode.TriageCodesActivity;
import java.io.File;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import unnamed.BuildType;
import unnamed.CheckerProgressDialog;
import unnamed.ImmutableList;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.FileUtils;
import unnamed.ProcessMonitorBinder;
import unnamed.ResultBuilder;
import unnamed.ResultFactory;

/** The main screen: its catalogue, running checkers one, by group or all, the retry summary, the hidden checks. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The snapshot is taken when the test instance is built, before a test adds flags, and
   * `restoreConfig` puts it back.
   */
  private final Map<Object, Object> flags = new HashMap<>(DeviceConfig.featureFlags);
  /**
   * This is set by `start`; every view helper reads from it, so each test must call `start` first.
   */
  private MainActivity main;

  @After
  public void restoreConfig() {
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
    DeviceConfig.buildType = BuildType.UNKNOWN;
    // The map is cleared before `putAll` so that keys a test added are removed and not just
    // overwritten.
    DeviceConfig.featureFlags.clear();
    DeviceConfig.featureFlags.putAll(flags);
  }

  private MainActivity start(DeviceMode mode) {
    // The mode is set before the activity is built because the catalogue it builds differs by
    // mode.
    DeviceConfig.mode = mode;
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Runs the work the activity posted to the main looper, so the grid is complete before
    // anything reads it.
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  /**
   * A depth-first search that returns the first `TextView` whose text matches, visible or not, or
   * null if none does.
   */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    // The `instanceof` check in the loop condition stops the descent at views that have no
    // children.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * Collects the texts of visible `TextView`s in pre-order and skips invisible subtrees whole,
   * which is how hidden items drop out of `catalogue`.
   */
  private static List<String> texts(View view, List<String> out) {
    if (view.getVisibility() == View.VISIBLE) {
      if (view instanceof TextView) {
        out.add(((TextView) view).getText().toString());
      }
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), out);
      }
    }
    return out;
  }

  private List<String> catalogue() {
    return texts(main.findViewById(R.id.leaderboard), new ArrayList<>());
  }

  /** The grid cell of an item: its name's parent, the click target. */
  private View cell(String name) {
    // If no view shows that name, `find` returns null and this throws.
    return (View) find(main.findViewById(R.id.leaderboard), name).getParent();
  }

  private int statusIcon(String name) {
    ImageView status = cell(name).findViewById(R.id.item_status);
    // Returns the icon's drawable resource (for example `R.drawable.ic_result_pass`) when it is
    // visible, and 0 when the icon is hidden.
    return status.getVisibility() == View.VISIBLE ? shadowOf(status.getDrawable()).getCreatedFromResId() : 0;
  }

  private void runGroup(String label) {
    ((View) find(main.findViewById(R.id.leaderboard), label).getParent())
        .findViewById(R.id.group_status_button).performClick();
  }

  private void runAll() {
    // "Run all" opens a `CheckerProgressDialog` whose extra button confirms. The idle then lets
    // the first checker start.
    find(main.findViewById(R.id.leaderboard), "Run all").performClick();
    ((CheckerProgressDialog) ShadowDialog.getLatestDialog()).extraButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The next checker the main screen started for its result, or null. */
  private Intent next() {
    // Each call uses up entries from the queue and skips intents with no component, so it returns
    // only checkers.
    ShadowActivity.IntentForResult started;
    while ((started = shadowOf(main).getNextStartedActivityForResult()) != null) {
      if (started.intent.getComponent() != null) {
        return started.intent;
      }
    }
    return null;
  }

  /** Returns a checker's result as TriageUtils.finishWithResult does. */
  private void answer(Intent started, String status, String... codes) {
    // The result carries the given status, the current time and the given codes, and echoes the
    // started intent's checker index (-1 if it had none). The main screen uses that index to pick
    // the item to update.
    ResultBuilder builder = ResultFactory.create();
    builder.setResult(status);
    builder.setTimestamp(Instant.now());
    builder.setTriageCodes(ImmutableList.copyOf(Arrays.asList(codes)));
    shadowOf(main).receiveResult(started, Activity.RESULT_OK, new Intent()
        .putExtra("diagnosticResult", builder.build())
        .putExtra("checker index", started.getIntExtra("checker index", -1)));
  }

  /** Runs every started checker in turn, failing those named; returns the short class names. */
  private List<String> answerAll(String... failing) {
    List<String> run = new ArrayList<>();
    // `answer` makes a running sequence start its next checker, so this loop walks a whole run
    // until the queue is empty.
    for (Intent started = next(); started != null; started = next()) {
      String name = started.getComponent().getShortClassName();
      // Keeps the text after the last dot, so .checker.button.SideButtonCheckerActivity becomes
      // SideButtonCheckerActivity.
      run.add(name.substring(name.lastIndexOf('.') + 1));
      // Every answer carries T068, whether it passes or fails.
      answer(started, Arrays.asList(failing).contains(run.get(run.size() - 1)) ? "fail" : "pass", "T068");
    }
    // The idle lets the dialog at the end of the run appear.
    shadowOf(Looper.getMainLooper()).idle();
    return run;
  }

  private static JSONObject item(String name) throws Exception {
    // Returns the first result side of the named item, or null when the report has no entry for
    // it.
    JSONArray items = DiagnosticsToolApplication.instance.items;
    for (int i = 0; i < items.length(); i++) {
      if (items.getJSONObject(i).getString("name").equals(name)) {
        return items.getJSONObject(i).getJSONArray("result").getJSONObject(0);
      }
    }
    return null;
  }

  private static String retrySummary() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Only a showing `AlertDialog` counts, so a summary that has been dismissed reads as null.
    return dialog instanceof AlertDialog && dialog.isShowing()
        ? ((TextView) dialog.findViewById(R.id.summary)).getText().toString() : null;
  }

  private static void retryButton(int which) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void catalogueListsTheManifestsCheckersByCategory() {
    start(DeviceMode.DEFAULT_MODE);
    // Default mode with no extra flags: "All" and "Run all", then each category with its Run
    // button and items, then the settings entries.
    assertEquals(Arrays.asList("All", "Run all",
        "Sensors", "Run", "Accelerometer", "Barometer", "Gyroscope", "Light sensor", "On/off body", "ECG", "PPG",
        "Connectivity", "Run", "Bluetooth", "Wi-Fi", "GPS", "NFC",
        "Display and buttons", "Run", "Display", "Backlight", "Touch panel", "Side button", "Crown button",
        "Other hardware", "Run", "Speaker", "Microphone", "Vibrator", "Flashlight", "Mechanical band",
        "Settings", "Upload results", "QR code", "About"), catalogue());
  }

  @Test
  public void featureGatesAndModesHideItems() {
    DeviceConfig.featureFlags.put("support_lte", "true");
    DeviceConfig.featureFlags.put("support_ecg", "false");
    DeviceConfig.featureFlags.put("support_heart_rate", "true");
    DeviceConfig.featureFlags.put("support_mechanical_band", "false");
    // The telephony feature and the extra sensor of type 65555 are set before `start` builds the
    // catalogue.
    shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.telephony", true);
    shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(65555));
    start(DeviceMode.ASP_MODE);
    List<String> asp = catalogue();
    assertTrue(asp.containsAll(Arrays.asList("LTE", "eSIM", "Carrier ID", "Skin temperature", "Heart rate",
        "Mechanical band", "Visual inspection", "Physical damage", "Defects", "Other defects")));
    // With `support_ecg` set to false, ECG is missing even in ASP mode.
    assertFalse(asp.contains("ECG"));

    // `start` rebuilds the activity with the same flags and sensors, so only the mode differs
    // between the two catalogues.
    start(DeviceMode.FT_MODE);
    List<String> factory = catalogue();
    assertTrue(factory.containsAll(Arrays.asList("LTE", "eSIM", "Skin temperature")));
    for (String hidden : new String[] {"Carrier ID", "Heart rate", "Mechanical band", "Visual inspection", "Defects"}) {
      assertFalse(hidden, factory.contains(hidden));
    }
  }

  @Test
  public void tappedCheckerReturnsItsResultIntoReportAndGrid() throws Exception {
    start(DeviceMode.DEFAULT_MODE);
    cell("Side button").performClick();
    Intent started = next();
    assertEquals(SideButtonCheckerActivity.class.getName(), started.getComponent().getClassName());
    // The index travels with the checker and comes back in its result, where it selects the item
    // to update.
    assertEquals(33, started.getIntExtra("checker index", -1));

    // The real checker is built from the intent the main screen started, so its actual result
    // reaches the report.
    Activity checker = Robolectric.buildActivity(SideButtonCheckerActivity.class, started).setup().get();
    // Past the checker's 5 s intro, its dialog asks; "Skip" passes the side button.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    ((CheckerProgressDialog) ShadowDialog.getLatestDialog()).extraButton.performClick();
    // The idle lets the checker finish after Skip. Its result code and intent are then handed to
    // the main screen as the system would.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(checker.isFinishing());
    shadowOf(main).receiveResult(started, shadowOf(checker).getResultCode(), shadowOf(checker).getResultIntent());

    assertEquals("pass", item("Side button").getString("result"));
    // A passing result carries no codes, so the list is empty.
    assertEquals("[]", item("Side button").getString("t_codes"));
    assertEquals(R.drawable.ic_result_pass, statusIcon("Side button"));
  }

  @Test
  public void failedCheckInAspModeTakesTheCodePickedForItIntoReportAndGrid() throws Exception {
    start(DeviceMode.ASP_MODE);
    cell("Physical damage").performClick();
    Intent started = next();
    Activity checker = Robolectric.buildActivity(PhysicalDamageCheckerActivity.class, started).setup().get();
    // "Yes": the watch is damaged.
    ((CheckerProgressDialog) ShadowDialog.getLatestDialog()).extraButton.performClick();
    // A failed check starts `TriageCodesActivity` for a result. Its check button stays disabled
    // until a code is chosen.
    ShadowActivity.IntentForResult pick = shadowOf(checker).getNextStartedActivityForResult();
    TriageCodesActivity picker = Robolectric.buildActivity(TriageCodesActivity.class, pick.intent).setup().get();
    assertFalse(picker.checkButton.isEnabled());
    find(picker.getWindow().getDecorView(), "Physical damage found").performClick();
    picker.checkButton.performClick();
    // The picker's answer goes back to the checker first; after the idle, the checker's result
    // goes to the main screen.
    shadowOf(checker).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    shadowOf(main).receiveResult(started, shadowOf(checker).getResultCode(), shadowOf(checker).getResultIntent());

    assertEquals("fail", item("Physical damage").getString("result"));
    // Picking "Physical damage found" reaches the report as T200.
    assertEquals("[\"T200\"]", item("Physical damage").getString("t_codes"));
    assertEquals(R.drawable.ic_result_fail, statusIcon("Physical damage"));
  }

  @Test
  public void reportKeepsOneEntryPerItemAndSortedTriageCodes() throws Exception {
    start(DeviceMode.DEFAULT_MODE);
    cell("Side button").performClick();
    answer(next(), "fail", "T068");
    cell("Backlight").performClick();
    answer(next(), "fail", "T036");
    // Codes are sorted across items: T068 was added first, yet T036 comes before it.
    assertEquals(Arrays.asList("T036", "T068"), DiagnosticsToolApplication.instance.triageCodes);
    assertEquals(R.drawable.ic_result_fail, statusIcon("Backlight"));

    cell("Side button").performClick();
    // A rerun replaces the item's entry, so the count stays at 2 and T068 leaves the list.
    answer(next(), "pass");
    assertEquals(2, DiagnosticsToolApplication.instance.items.length());
    assertEquals("pass", item("Side button").getString("result"));
    assertEquals(Arrays.asList("T036"), DiagnosticsToolApplication.instance.triageCodes);

    // A result that is not ready on both sides takes the item out of the report.
    cell("Backlight").performClick();
    answer(next(), "not_ready");
    assertNull(item("Backlight"));
    assertEquals(Arrays.asList(), DiagnosticsToolApplication.instance.triageCodes);

    // OQC stations report "Q" codes.
    DeviceConfig.buildType = BuildType.OQC;
    cell("Crown button").performClick();
    answer(next(), "fail", "T144");
    assertEquals("[\"Q144\"]", item("Crown button").getString("t_codes"));

    // Results without data, or with an index past the categories, change nothing.
    Intent started = new Intent(app, SideButtonCheckerActivity.class);
    // A cancelled result with null data is ignored.
    shadowOf(main).receiveResult(started, Activity.RESULT_CANCELED, null);
    // Index 60 is past every category, so this fail result is dropped and Side button keeps its
    // pass.
    answer(started.putExtra("checker index", 6 * 10), "fail", "T068");
    assertEquals("pass", item("Side button").getString("result"));
    assertEquals(2, DiagnosticsToolApplication.instance.items.length());
  }

  @Test
  public void runGroupStartsItsCheckersOneAfterAnother() throws Exception {
    start(DeviceMode.DEFAULT_MODE);
    runGroup("Display and buttons");
    List<String> run = new ArrayList<>();
    for (Intent started = next(); started != null; started = next()) {
      // In a group run the checker index is the checker's 0-based position in the run.
      // `checkProgress` is 1-based and `groupCheckerCount` is the group's size, 5 here.
      int index = run.size();
      assertEquals(index, started.getIntExtra("checker index", -1));
      assertEquals(index + 1, started.getIntExtra("checkProgress", -1));
      assertEquals(5, started.getIntExtra("groupCheckerCount", -1));
      run.add(started.getComponent().getShortClassName());
      answer(started, "pass");
    }
    assertEquals(Arrays.asList(".checker.display.DisplayCheckerActivity", ".checker.backlight.BacklightCheckerActivity",
        ".checker.touchpanel.TouchPanelCheckerActivity", ".checker.button.SideButtonCheckerActivity",
        ".checker.button.crown.CrownButtonCheckerActivity"), run);
    for (String name : new String[] {"Display", "Backlight", "Touch panel", "Side button", "Crown button"}) {
      assertEquals("pass", item(name).getString("result"));
      assertEquals(R.drawable.ic_result_pass, statusIcon(name));
    }
    // Once the last checker in the group has answered, the presenter no longer counts as started.
    assertFalse(main.presenter.started);
  }

  @Test
  public void runAllRunsEveryCheckThenRetriesTheFailed() throws Exception {
    start(DeviceMode.ASP_MODE);
    runAll();
    // In ASP mode "Run all" starts 24 checkers, beginning with the barometer and ECG. Every one
    // reaches the report, with Side button failing.
    List<String> run = answerAll("SideButtonCheckerActivity");
    assertEquals(24, run.size());
    assertEquals(Arrays.asList("BarometerSensorCheckerActivity", "EcgSensorCheckerActivity"), run.subList(0, 2));
    assertEquals("DisplayDefectsCheckerActivity", run.get(23));
    assertEquals(24, DiagnosticsToolApplication.instance.items.length());
    assertEquals("fail", item("Side button").getString("result"));

    assertEquals("Some checks did not pass. Check them again? 3 tries left.", retrySummary());
    retryButton(DialogInterface.BUTTON_POSITIVE);
    Intent retried = next();
    assertEquals(".checker.button.SideButtonCheckerActivity", retried.getComponent().getShortClassName());
    // The retry runs only the failed item, so its index restarts at 0 and the group count is 1.
    assertEquals(0, retried.getIntExtra("checker index", -1));
    assertEquals(1, retried.getIntExtra("groupCheckerCount", -1));
    answer(retried, "pass");
    // Once the retried check passes, nothing more is started and no summary shows.
    assertNull(next());
    assertEquals("pass", item("Side button").getString("result"));
    assertNull(retrySummary());
    assertEquals(View.VISIBLE, main.findViewById(R.id.empty_state_container).getVisibility());
  }

  @Test
  public void retrySummaryStopsAfterThreeTriesOrCancel() throws Exception {
    start(DeviceMode.ASP_MODE);
    runAll();
    answerAll("SideButtonCheckerActivity");
    // Each accepted retry lowers the tries left, from 3 to 1. After the third retry fails, no
    // summary appears.
    for (int left = 3; left > 0; left--) {
      assertEquals("Some checks did not pass. Check them again? " + left + " tries left.", retrySummary());
      retryButton(DialogInterface.BUTTON_POSITIVE);
      assertEquals(Arrays.asList("SideButtonCheckerActivity"), answerAll("SideButtonCheckerActivity"));
    }
    assertNull(retrySummary());

    // A new run starts the tries again, and the negative button ends it without starting a
    // checker.
    runAll();
    answerAll("SideButtonCheckerActivity");
    retryButton(DialogInterface.BUTTON_NEGATIVE);
    assertNull(next());
    assertEquals(View.VISIBLE, main.findViewById(R.id.empty_state_container).getVisibility());

    // Outside the restricted modes no result is tracked, so a failed run asks for no retry.
    start(DeviceMode.DEFAULT_MODE);
    runAll();
    // Default mode runs 21 checkers, and even with a failure no summary is shown.
    assertEquals(21, answerAll("SideButtonCheckerActivity").size());
    assertNull(retrySummary());
  }

  @Test
  public void hiddenChecksRunBesideRunAllAndReportAtItsEnd() throws Exception {
    // This flag turns on the hidden checks. The fake sensors and the bound service give them
    // something to read.
    DeviceConfig.featureFlags.put("support_hidden_checker", "true");
    SensorManager sensorManager = app.getSystemService(SensorManager.class);
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(accelerometer).setName("accelerometer");
    shadowOf(sensorManager).addSensor(accelerometer);
    Sensor ecg = ShadowSensor.newInstance(65550);
    shadowOf(sensorManager).addSensor(ecg);
    ProcessMonitorService service = Robolectric.buildService(ProcessMonitorService.class).create().get();
    // Robolectric returns this service's binder when the activity binds to
    // `ProcessMonitorService`.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, ProcessMonitorService.class), service.onBind(null));
    start(DeviceMode.ASP_MODE);
    runAll();
    // The monitor exists once "Run all" has started.
    assertTrue(service.monitor.isPresent());
    // The shadow hands each event to every listener, so both sensors' events carry three values.
    for (int i = 1; i <= 4; i++) {
      for (Sensor sensor : new Sensor[] {accelerometer, ecg}) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
            .setValues(new float[] {0.1f * i, 0.2f * i, 9.8f + i}).setTimestamp(i).build());
      }
    }
    // With both permissions granted, the `ACTION_FOUND` broadcast for the device named "band" is
    // handled.
    shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
    BluetoothDevice band = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    shadowOf(band).setName("band");
    app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, band));
    shadowOf(Looper.getMainLooper()).idle();

    // The foreground run leaves out the items the hidden checks cover.
    List<String> run = answerAll();
    assertEquals("OnOffBodyCheckerActivity", run.get(0));
    // The foreground run has 15 checkers, starting with on/off body, and leaves out Accelerometer,
    // which the hidden check already passed.
    assertEquals(15, run.size());
    assertFalse(run.contains("AccelerometerCheckerActivity"));
    assertEquals("pass", item("Accelerometer").getString("result"));
    assertEquals(R.drawable.ic_result_pass, statusIcon("Accelerometer"));
    assertEquals("pass", item("Bluetooth").getString("result"));
    assertEquals("pass", item("ECG").getString("result"));
    // Barometer is absent from the report, and the service connection has been unbound once.
    assertNull(item("Barometer"));
    assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

    // The hidden checks that did not pass are not ready, and the retry runs them in the foreground.
    retryButton(DialogInterface.BUTTON_POSITIVE);
    // The retry runs these six in the foreground, in this order.
    assertEquals(Arrays.asList("BarometerSensorCheckerActivity", "GyroscopeCheckerActivity",
        "LightSensorCheckerActivity", "PpgSensorCheckerActivity",
        "WiFiCheckerActivity", "GpsCheckerActivity"), answerAll());
  }

  @Test
  public void processMonitorRunsInForegroundAndWipesTheFiles() throws Exception {
    // Both a file and a cache subdirectory are created, so the wipe that comes with creating the
    // service has something to delete.
    File file = new File(app.getFilesDir(), "report.wav");
    assertTrue(file.createNewFile() && new File(app.getCacheDir(), "tmp").mkdir());
    ServiceController<ProcessMonitorService> controller = Robolectric.buildService(ProcessMonitorService.class).create();
    ProcessMonitorService service = controller.get();
    // The test waits on an empty task submitted to the same executor before checking the files.
    FileUtils.EXECUTOR.submit(() -> { }).get();
    assertFalse(file.exists());
    assertEquals(0, app.getCacheDir().list().length);
    assertEquals(app.getString(R.string.failed_process_message),
        shadowOf(service).getLastForegroundNotification().extras.getCharSequence("android.title").toString());
    // The service runs in the foreground with notification id 10 and the failed-process title.
    assertEquals(10, shadowOf(service).getLastForegroundNotificationId());
    assertSame(service, ((ProcessMonitorBinder) service.onBind(null)).service);

    // Removing the task makes the service stop itself. Destroying it then ends the foreground
    // state and clears the monitor.
    service.onTaskRemoved(null);
    assertTrue(shadowOf(service).isStoppedBySelf());
    controller.destroy();
    assertTrue(shadowOf(service).isForegroundStopped());
    assertFalse(service.monitor.isPresent());
  }
}
