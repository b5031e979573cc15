/*
 * Robolectric tests for the triage code picker and the checkers that open it. Each test drives a
 * checker to its question and replays the intent the checker started for a result into a built
 * TriageCodesActivity. The picker's result code and data are then handed back with receiveResult,
 * and the checker's final diagnosticResult is read. Timing is stepped by idling the main looper
 * for fixed durations, and the static DeviceConfig.mode is reset after each test.
 */
package com.google.android.wearable.diagnosticstool.triagecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.google.android.wearable.diagnosticstool.R;
import com.google.android.wearable.diagnosticstool.checker.defects.OtherDefectsCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.mechanical.MechanicalCheckerActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import unnamed.CheckerProgressDialog;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.ResultFactory;

/** Picking triage codes: a failed check opens the picker and the codes come back with its result. */
@RunWith(RobolectricTestRunner.class)
public class TriageCodesActivityTest {

  @After
  public void resetMode() {
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
  }

  @Test
  public void failedCheckOpensPickerAndPresetCodeComesBackWithTheResult() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    MechanicalCheckerActivity checker = failMechanicalCheck();
    ShadowActivity.IntentForResult pick = shadowOf(checker).getNextStartedActivityForResult();
    assertEquals(TriageCodesActivity.class.getName(), pick.intent.getComponent().getClassName());

    TriageCodesActivity picker = Robolectric.buildActivity(TriageCodesActivity.class, pick.intent).setup().get();
    List<CheckBox> boxes = checkBoxes(picker);
    // Here the picker offers a single box, the preset band lock code, already checked.
    assertEquals(1, boxes.size());
    assertEquals("Band lock failure", boxes.get(0).getText().toString());
    assertTrue(boxes.get(0).isChecked());
    // Auto-check mode returns the preset code by itself after two seconds.
    idle(1900);
    // At 1900 ms the picker is still open. The next 200 ms brings the total to 2100 ms, past the
    // two-second auto-return.
    assertFalse(picker.isFinishing());
    idle(200);
    ResultFactory result = deliver(checker, pick, picker);
    assertEquals("fail", result.autoResult);
    assertEquals(Arrays.asList("T141"), result.autoTriageCodes);
  }

  @Test
  public void onlyTheCodesLeftCheckedComeBack() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    // Built by hand with the extras a checker sends: the air leak name, preset code T194, and
    // auto-check off, so the picker waits for the user.
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TriageCodesActivity.class)
        .putExtra("check_name", R.string.air_leak)
        .putStringArrayListExtra("failure triage code", new ArrayList<>(Arrays.asList("T194")))
        .putExtra("auto check triage code", false);
    TriageCodesActivity picker = Robolectric.buildActivity(TriageCodesActivity.class, intent).setup().get();
    List<CheckBox> boxes = checkBoxes(picker);
    // Three codes are offered. Box 1 is the preset one and starts checked; box 2 is the one that
    // returns T195 below.
    assertEquals(3, boxes.size());
    assertTrue(boxes.get(1).isChecked());
    boxes.get(1).performClick();
    // Nothing checked: an ordinary check cannot be left without a code.
    assertFalse(picker.checkButton.isEnabled());
    // Back is refused while no box is checked, so the picker stays open.
    picker.onBackPressed();
    assertFalse(picker.isFinishing());
    checkBoxes(picker).get(2).performClick();
    assertTrue(picker.checkButton.isEnabled());
    picker.checkButton.performClick();
    assertTrue(picker.isFinishing());
    Intent data = shadowOf(picker).getResultIntent();
    assertEquals(Arrays.asList("T195"), data.getStringArrayListExtra("checked triage code"));
  }

  @Test
  public void otherDefectsPassesWhenLeftWithNoCode() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    // Checker index 5 is passed; deliver requires the same index to come back in the result
    // intent.
    OtherDefectsCheckerActivity checker = Robolectric.buildActivity(
        OtherDefectsCheckerActivity.class, new Intent().putExtra("checker index", 5)).setup().get();
    ShadowActivity.IntentForResult pick = shadowOf(checker).getNextStartedActivityForResult();
    TriageCodesActivity picker = Robolectric.buildActivity(TriageCodesActivity.class, pick.intent).setup().get();
    // Unlike an ordinary check, the button stays enabled with nothing checked and back finishes
    // the picker. The checker reports that empty result as a pass.
    assertTrue(picker.checkButton.isEnabled());
    picker.onBackPressed();
    assertTrue(picker.isFinishing());
    ResultFactory result = deliver(checker, pick, picker);
    assertEquals("pass", result.autoResult);
    assertTrue(result.autoTriageCodes.isEmpty());
  }

  @Test
  public void outsideRestrictedModesFailureIsReportedWithoutPicker() {
    // In the default mode a failure finishes the checker straight away with no codes, without ever
    // starting the picker.
    MechanicalCheckerActivity checker = failMechanicalCheck();
    assertNull(shadowOf(checker).getNextStartedActivityForResult());
    assertTrue(checker.isFinishing());
    ResultFactory result = shadowOf(checker).getResultIntent().getParcelableExtra("diagnosticResult");
    assertEquals("fail", result.autoResult);
    assertTrue(result.autoTriageCodes.isEmpty());
  }

  /** Runs the mechanical band check up to its question and answers that the band lock fails. */
  private static MechanicalCheckerActivity failMechanicalCheck() {
    MechanicalCheckerActivity checker = Robolectric.buildActivity(
        MechanicalCheckerActivity.class, new Intent().putExtra("checker index", 3)).setup().get();
    // 5100 ms of main-looper time lets the mechanical check reach its question dialog.
    idle(5100);
    CheckerProgressDialog question = (CheckerProgressDialog) ShadowDialog.getLatestDialog();
    // Custom wording (ASP mode) swaps which button reports the failure.
    (DeviceConfig.isCustomWordingEnabled() ? question.extraButton : question.neutralButton).performClick();
    return checker;
  }

  private static ResultFactory deliver(Activity checker, ShadowActivity.IntentForResult pick, Activity picker) {
    // Hands the picker's result code and intent back to the checker as the result of the request
    // it started.
    shadowOf(checker).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    // 600 ms gives the checker time to act on that result and finish.
    idle(600);
    assertTrue(checker.isFinishing());
    Intent out = shadowOf(checker).getResultIntent();
    // The defaults -1 and -2 differ, so a missing index on either side fails the check instead of
    // matching.
    assertEquals(checker.getIntent().getIntExtra("checker index", -1), out.getIntExtra("checker index", -2));
    return out.getParcelableExtra("diagnosticResult");
  }

  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * Walks the whole window breadth first from the decor view, so check boxes come out level by
   * level and in child order.
   */
  private static List<CheckBox> checkBoxes(Activity activity) {
    List<CheckBox> out = new ArrayList<>();
    List<View> todo = new ArrayList<>(Arrays.asList(activity.getWindow().getDecorView()));
    while (!todo.isEmpty()) {
      View v = todo.remove(0);
      if (v instanceof CheckBox) {
        out.add((CheckBox) v);
      } else if (v instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
          todo.add(((ViewGroup) v).getChildAt(i));
        }
      }
    }
    return out;
  }
}
