/*
 * Robolectric tests for the display colour-pattern checker and the backlight checker. They drive
 * each screen by advancing the paused main looper's clock and check the result the screen hands
 * back. startAndIntro sets the shared static DeviceConfig.mode, builds the checker with checker
 * index 21 and lets the 5 s intro run. Results of child screens are fed back by hand through
 * receiveResult. result() then checks that the checker finished and unpacks its ResultFactory.
 * resetMode runs after every test so a mode set by one test does not reach the next.
 */
package com.google.android.wearable.diagnosticstool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.wearable.diagnosticstool.checker.backlight.BacklightCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.display.DisplayCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.display.DisplayImageActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import unnamed.CheckerProgressDialog;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.ResultFactory;

/** The display colour patterns and the backlight steps. */
@RunWith(RobolectricTestRunner.class)
public class DisplayBacklightCheckerTest {

  /**
   * DeviceConfig.mode is static and outlives each test, so it must go back to the default here.
   */
  @After
  public void resetMode() {
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
  }

  /** Starts a checker as the main screen does, in the given mode, and lets its 5 s intro pass. */
  private static <T extends Activity> T startAndIntro(Class<T> cls, DeviceMode mode) {
    // The mode is set before the activity is built, so it is already in place when setup() runs
    // onCreate and the rest of the start-up lifecycle.
    DeviceConfig.mode = mode;
    // Index 21 is an arbitrary tag that the checker must echo back in its result; result() asserts
    // the same number.
    Intent intent =
        new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("checker index", 21);
    T activity = Robolectric.buildActivity(cls, intent).setup().get();
    // Robolectric's main looper is paused, so the intro's delayed tasks run only when the clock is
    // advanced like this.
    idle(5000);
    return activity;
  }

  private static void idle(long millis) {
    // idleFor moves the looper clock forward and runs every task that falls due within the span,
    // in time order.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static ResultFactory result(Activity activity) {
    // result() only makes sense after the activity has called finish(); otherwise the assertion
    // fails.
    assertTrue(activity.isFinishing());
    Intent data = shadowOf(activity).getResultIntent();
    // The default of -1 makes a missing index fail the check instead of matching by chance.
    assertEquals(21, data.getIntExtra("checker index", -1));
    // The checker returns a Parcelable under this key, while the pattern screen stores a plain
    // string under the same key (see displayPatterns tests).
    return data.getParcelableExtra("diagnosticResult");
  }

  /** Swipes right to left across the pager, as a finger paging forward does. */
  private static void swipe(ViewPager pager) {
    long now = SystemClock.uptimeMillis();
    // The finger moves from x=300 through 150 to 20 at a constant y=200 within 100 ms. That is a
    // quick leftward drag, which pages the pager forward.
    pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 200, 0));
    pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 150, 200, 0));
    pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 20, 200, 0));
  }

  /** Opens the colour patterns the checker asked for, pages to the end, checks the question and answers it. */
  private static DisplayImageActivity showPatterns(IntentForResult started, int asked, boolean yes) {
    DisplayImageActivity patterns =
        Robolectric.buildActivity(DisplayImageActivity.class, started.intent).setup().get();
    ViewPager pager = patterns.pager;
    List<Integer> seen = new ArrayList<>();
    // Six reads cover the six colours. The last swipe moves past the final page, and the checker
    // is expected to ask its question then.
    for (int page = 0; page < 6; page++) {
      // The pause lets pending page-change work run before the background colour is read.
      idle(100);
      // The cast fails if the child's background is anything other than a ColorDrawable.
      seen.add(((ColorDrawable) pager.getChildAt(0).getBackground()).getColor());
      swipe(pager);
    }
    assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE, Color.BLACK, Color.GRAY,
        Color.WHITE), seen);
    // Another second of looper time lets the question dialog be posted and shown after the last
    // swipe.
    idle(1000);
    CheckerProgressDialog question = (CheckerProgressDialog) ShadowDialog.getLatestDialog();
    assertEquals(patterns.getString(asked),
        ((TextView) question.findViewById(android.R.id.message)).getText().toString());
    (yes ? question.extraButton : question.neutralButton).performClick();
    assertTrue(patterns.isFinishing());
    return patterns;
  }

  @Test
  public void displayPatterns_pagedThroughAndJudgedGood_passes() {
    DisplayCheckerActivity checker = startAndIntro(DisplayCheckerActivity.class, DeviceMode.FT_MODE);
    // Once the intro has passed, the checker is expected to have launched the pattern screen for a
    // result.
    IntentForResult started = shadowOf(checker).getNextStartedActivityForResult();
    assertEquals("COLOR_PATTERNS", started.intent.getAction());

    DisplayImageActivity patterns = showPatterns(started, R.string.display_question, true);
    assertEquals("pass", shadowOf(patterns).getResultIntent().getStringExtra("diagnosticResult"));
    // Robolectric does not return a child's result by itself, so receiveResult hands the pattern
    // screen's code and data to the checker's onActivityResult.
    shadowOf(checker).receiveResult(started.intent, shadowOf(patterns).getResultCode(),
        shadowOf(patterns).getResultIntent());

    // A pass is reported only after a 500 ms delay, so the checker is not finishing before this.
    idle(500);
    ResultFactory result = result(checker);
    assertEquals("pass", result.autoResult);
    // A pass carries empty details, not null.
    assertEquals("", result.autoDetails);
  }

  @Test
  public void displayPatterns_questionInvertsWithCustomWording_failGoesToTriage() {
    // ASP mode turns the custom wording on: "Yes" (a defect seen) fails the display.
    DisplayCheckerActivity checker = startAndIntro(DisplayCheckerActivity.class, DeviceMode.ASP_MODE);
    IntentForResult started = shadowOf(checker).getNextStartedActivityForResult();
    // In ASP mode the defect wording is asked, and answering yes yields "fail" from the pattern
    // screen.
    DisplayImageActivity patterns = showPatterns(started, R.string.display_defect_question, true);
    assertEquals("fail", shadowOf(patterns).getResultIntent().getStringExtra("diagnosticResult"));
    shadowOf(checker).receiveResult(started.intent, shadowOf(patterns).getResultCode(),
        shadowOf(patterns).getResultIntent());

    // A failure sends the checker to the triage screen, tagged with the display check's name.
    IntentForResult triage = shadowOf(checker).getNextStartedActivityForResult();
    assertEquals(R.string.display, triage.intent.getIntExtra("check_name", 0));
    // This stands in for the triage screen returning the single picked code T203.
    shadowOf(checker).receiveResult(triage.intent, Activity.RESULT_OK, new Intent()
        .putStringArrayListExtra("checked triage code", new ArrayList<>(Arrays.asList("T203"))));
    ResultFactory result = result(checker);
    assertEquals("fail", result.autoResult);
    assertEquals("Color patterns check fail", result.autoDetails);
    // Copying into an ArrayList makes List.equals compare only the elements, whatever collection
    // type autoTriageCodes has.
    assertEquals(Arrays.asList("T203"), new ArrayList<>(result.autoTriageCodes));
  }

  @Test
  public void backlight_stepsThroughLevelsThenPasses() {
    BacklightCheckerActivity checker =
        startAndIntro(BacklightCheckerActivity.class, DeviceMode.FT_MODE);
    List<Float> levels = new ArrayList<>();
    // Each level is read halfway through its 800 ms step.
    idle(700);
    // Reads fall at 700, 1500, 2300, 3100 and 3900 ms after the intro. With a 300 ms lead-in
    // before the first 800 ms step, each read lands 400 ms into its step.
    for (int step = 0; step < 5; step++) {
      // The window attribute screenBrightness is expected to drop by 0.2 per step, from 1.0 to
      // 0.2.
      levels.add(checker.getWindow().getAttributes().screenBrightness);
      idle(800);
    }
    assertEquals(Arrays.asList(1.0f, 0.8f, 0.6f, 0.4f, 0.2f), levels);
    // After the last level the system's brightness is back and the question is asked.
    assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE,
        checker.getWindow().getAttributes().screenBrightness, 0f);
    // The progress bar is gone once the steps are over and the question is up.
    assertEquals(View.GONE, checker.progressBar.getVisibility());
    ((CheckerProgressDialog) ShadowDialog.getLatestDialog()).extraButton.performClick();

    idle(500);
    assertEquals("pass", result(checker).autoResult);
  }

  @Test
  public void backlight_notChanging_failsWithItsPresetCode() {
    BacklightCheckerActivity checker =
        startAndIntro(BacklightCheckerActivity.class, DeviceMode.ASP_MODE);
    // The wait is 300 ms lead-in plus five 800 ms steps plus 1000 ms, 5300 ms in all. That is past
    // the last step, so the question dialog exists.
    idle(300 + 5 * 800 + 1000);
    ((CheckerProgressDialog) ShadowDialog.getLatestDialog()).neutralButton.performClick();

    IntentForResult triage = shadowOf(checker).getNextStartedActivityForResult();
    // In ASP mode the backlight failure comes with T036 preset and the auto-check flag set to
    // true.
    assertEquals(Arrays.asList("T036"), triage.intent.getStringArrayListExtra("failure triage code"));
    assertTrue(triage.intent.getBooleanExtra("auto check triage code", false));
    shadowOf(checker).receiveResult(triage.intent, Activity.RESULT_OK, new Intent()
        .putStringArrayListExtra("checked triage code", new ArrayList<>(Arrays.asList("T036"))));
    ResultFactory result = result(checker);
    assertEquals("fail", result.autoResult);
    // The details text names the backlight failure instead of the colour-pattern one.
    assertEquals("The screen light does not change", result.autoDetails);
    assertEquals(Arrays.asList("T036"), new ArrayList<>(result.autoTriageCodes));
  }

  @Test
  public void cancelBeforeTheCheckStarts_reportsNotReady() {
    // The intro's cancel button stops the countdown: no patterns, and nothing was judged.
    DeviceConfig.mode = DeviceMode.FT_MODE;
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayCheckerActivity.class)
        .putExtra("checker index", 21);
    DisplayCheckerActivity checker =
        Robolectric.buildActivity(DisplayCheckerActivity.class, intent).setup().get();
    // nextButton on the intro dialog acts as the cancel button here.
    checker.dialog.nextButton.performClick();
    // 5500 ms is longer than the 5000 ms intro, so an uncancelled countdown would have launched
    // the patterns by now.
    idle(5500);
    assertNull(shadowOf(checker).getNextStartedActivityForResult());
    // A cancelled check reports "not_ready" at once, without the 500 ms pass delay.
    assertEquals("not_ready", result(checker).autoResult);
  }
}
