/*
 * Robolectric tests for the visual-inspection checkers and the defect pickers, run in ASP or FT
 * mode. start sets the shared static DeviceConfig.mode and builds a checker with checker index 12.
 * result() checks that the checker finished with RESULT_OK and echoed the index, then unpacks its
 * ResultFactory. Triage screens are simulated by receiveResult, except in the other-defects test,
 * which runs a real TriageCodesActivity. The last test also follows a result into the
 * application-wide report and into a second run of the same checker.
 */
package com.google.android.wearable.diagnosticstool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.checker.defects.OtherDefectsCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.defects.SoftwareDefectsCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.visual.BackglassDefectsCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.visual.DisplayDefectsCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.visual.PhysicalDamageCheckerActivity;
import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;
import com.google.android.wearable.diagnosticstool.triagecode.TriageCodesActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import unnamed.CheckerProgressDialog;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.ResultFactory;

/** Visual inspections (physical damage, display defects, back glass) and the defect pickers. */
@RunWith(RobolectricTestRunner.class)
public class InspectionCheckerTest {

  /**
   * The mode is static, so it is restored after each test to keep tests independent.
   */
  @After
  public void resetMode() {
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
  }

  /** Starts a checker in the given mode as the main screen does, with its checker index. */
  private static Activity start(Class<? extends Activity> cls, DeviceMode mode) {
    // The mode is set before building, so onCreate already sees it when the checker picks its
    // wording and flow.
    DeviceConfig.mode = mode;
    Intent intent =
        new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("checker index", 12);
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /**
   * Unlike the display tests, this helper also requires RESULT_OK.
   */
  private static ResultFactory result(Activity activity) {
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent data = shadowOf(activity).getResultIntent();
    assertEquals(12, data.getIntExtra("checker index", -1));
    return data.getParcelableExtra("diagnosticResult");
  }

  @Test
  public void physicalDamage_noDamageSeen_passes() {
    Activity activity = start(PhysicalDamageCheckerActivity.class, DeviceMode.ASP_MODE);
    // The yes/no question is shown as soon as setup() completes. No looper time is needed first.
    CheckerProgressDialog dialog = (CheckerProgressDialog) ShadowDialog.getLatestDialog();
    assertEquals("Yes", dialog.extraButton.getText().toString());
    assertEquals("No", dialog.neutralButton.getText().toString());

    // Answering "No" means no damage was seen.
    dialog.neutralButton.performClick();

    // The pass screen shows for half a second before the result goes back.
    assertEquals(activity.getString(R.string.checker_result_pass_title),
        ((TextView) activity.findViewById(R.id.result_title)).getText().toString());
    // The result screen is up but the activity has not finished yet; the pass is returned only
    // after 500 ms of looper time.
    assertFalse(activity.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    ResultFactory result = result(activity);
    assertEquals("pass", result.autoResult);
    assertTrue(result.autoTriageCodes.isEmpty());
    // A pass never opens the triage screen.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
  }

  @Test
  public void displayDefects_defectSeen_goesToTriageAndFailsWithPickedCode() {
    Activity activity = start(DisplayDefectsCheckerActivity.class, DeviceMode.ASP_MODE);
    ((CheckerProgressDialog) ShadowDialog.getLatestDialog()).extraButton.performClick();

    IntentForResult triage = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(TriageCodesActivity.class.getName(), triage.intent.getComponent().getClassName());
    assertEquals(R.string.checker_title_display_defect, triage.intent.getIntExtra("check_name", 0));
    // Display defects hand no preset codes to the triage screen, so the list is empty.
    assertTrue(triage.intent.getStringArrayListExtra("failure triage code").isEmpty());
    // The checker stays open while it waits for the triage result.
    assertFalse(activity.isFinishing());

    // This stands in for the triage screen returning the picked code T036.
    shadowOf(activity).receiveResult(triage.intent, Activity.RESULT_OK, new Intent()
        .putStringArrayListExtra("checked triage code", new ArrayList<>(Arrays.asList("T036"))));

    // A failure goes back at once, with the picked code.
    ResultFactory result = result(activity);
    assertEquals("fail", result.autoResult);
    assertEquals(Arrays.asList("T036"), new ArrayList<>(result.autoTriageCodes));
  }

  @Test
  public void backGlass_defectSeenOutsideTriageModes_isNotReadyAndStopsItsSensor() {
    SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    // The back-glass checker needs a sensor of this type to be present, so one is registered with
    // the shadow SensorManager before the checker starts.
    shadowOf(sensors).addSensor(ShadowSensor.newInstance(65550));
    Activity activity = start(BackglassDefectsCheckerActivity.class, DeviceMode.FT_MODE);
    // The checker registers itself as the sensor's listener during start-up.
    assertTrue(shadowOf(sensors).hasListener((BackglassDefectsCheckerActivity) activity));

    ((CheckerProgressDialog) ShadowDialog.getLatestDialog()).extraButton.performClick();

    // Factory mode picks no triage codes, and a failure without a code counts as not ready.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    assertEquals(activity.getString(R.string.checker_result_not_ready_title),
        ((TextView) activity.findViewById(R.id.result_title)).getText().toString());
    // The listener is removed once the result screen is shown, before the result is returned.
    assertFalse(shadowOf(sensors).hasListener((BackglassDefectsCheckerActivity) activity));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    // The result goes back 500 ms later, as with a pass.
    assertEquals("not_ready", result(activity).autoResult);
  }

  @Test
  public void otherDefects_nothingPicked_passes() {
    // Other defects skip the yes/no question and open triage straight away.
    Activity activity = start(OtherDefectsCheckerActivity.class, DeviceMode.ASP_MODE);

    // The triage screen opens at once; for other defects its confirm button takes an empty pick.
    IntentForResult triage = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(R.string.other_defects, triage.intent.getIntExtra("check_name", 0));
    // A real TriageCodesActivity is built from the launched intent, so its own button logic runs.
    TriageCodesActivity codes =
        Robolectric.buildActivity(TriageCodesActivity.class, triage.intent).setup().get();
    // Pressing confirm with nothing picked still finishes the screen with a result.
    codes.checkButton.performClick();
    assertTrue(codes.isFinishing());
    // That result is relayed unchanged to the checker.
    shadowOf(activity).receiveResult(triage.intent, shadowOf(codes).getResultCode(),
        shadowOf(codes).getResultIntent());

    // An empty pick counts as a pass, so the usual 500 ms delay applies.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    ResultFactory result = result(activity);
    assertEquals("pass", result.autoResult);
    assertTrue(result.autoTriageCodes.isEmpty());
  }

  @Test
  public void softwareDefects_pickedCodes_failAndComeBackPreselected() {
    // The application object keeps the report across both runs below.
    DiagnosticsToolApplication app = (DiagnosticsToolApplication) RuntimeEnvironment.getApplication();
    Activity first = start(SoftwareDefectsCheckerActivity.class, DeviceMode.ASP_MODE);
    IntentForResult triage = shadowOf(first).getNextStartedActivityForResult();
    assertTrue(triage.intent.getStringArrayListExtra("failure triage code").isEmpty());
    shadowOf(first).receiveResult(triage.intent, Activity.RESULT_OK, new Intent()
        .putStringArrayListExtra("checked triage code", new ArrayList<>(Arrays.asList("T185", "T133"))));
    ResultFactory result = result(first);
    assertEquals("fail", result.autoResult);
    assertEquals(Arrays.asList("T185", "T133"), new ArrayList<>(result.autoTriageCodes));

    // Into the report as the main screen puts it, under the item's name.
    app.putResultToJson(result, app.getString(R.string.software_defects_title));
    assertEquals(Arrays.asList("T133", "T185"), app.triageCodes);
    // With these codes recorded, canSubmit(1) returns false.
    assertFalse(app.canSubmit(1));

    // Run again: the codes already in the report are handed to the triage screen, sorted.
    Activity second = start(SoftwareDefectsCheckerActivity.class, DeviceMode.ASP_MODE);
    triage = shadowOf(second).getNextStartedActivityForResult();
    // Triage opens at once again, this time preloaded with the sorted codes.
    assertNotNull(triage);
    assertEquals(Arrays.asList("T133", "T185"),
        triage.intent.getStringArrayListExtra("failure triage code"));
  }
}
