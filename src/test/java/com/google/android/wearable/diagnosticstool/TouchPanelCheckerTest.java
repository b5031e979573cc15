/*
 * Drives the touch panel checker in Robolectric. Each test sets the static DeviceConfig mode, the
 * multi-touch flag and sometimes RotationUtils specs, then starts the activity with checker index
 * 33 and advances the main looper past the timed intro. It then dispatches synthetic touches to
 * the touch view found directly under the content root, and reads the finished activity's result
 * intent. Screen shape comes from the qualifiers: the round-watch tests get a TouchBlockLayout,
 * while the unqualified test gets a plain TouchPointView grid.
 */
package com.google.android.wearable.diagnosticstool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.wearable.diagnosticstool.checker.touchpanel.TouchPanelCheckerActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import unnamed.JsonElement;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.MultitouchPaintView;
import unnamed.ResultFactory;
import unnamed.RotationUtils;
import unnamed.TouchBlockLayout;
import unnamed.TouchCell;
import unnamed.TouchPointView;

/** The touch panel: blocks on a round screen, a grid on a square one, then multi-touch. */
@RunWith(RobolectricTestRunner.class)
public class TouchPanelCheckerTest {

  @After
  public void resetConfig() {
    // Puts back every static value the tests change: default mode, multi-touch off and no product
    // specs. Without this, one test's settings would leak into the next test that runs.
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
    DeviceConfig.featureFlags.put("support_multi_touch", "false");
    RotationUtils.productSpecs = Collections.emptyMap();
  }

  /**
   * Starts the checker as the main screen does and lets the 5 s intro and the 5 s countdown pass,
   * until the touch view covers the screen.
   */
  private static TouchPanelCheckerActivity start(DeviceMode mode, boolean multiTouch) {
    DeviceConfig.mode = mode;
    DeviceConfig.featureFlags.put("support_multi_touch", String.valueOf(multiTouch));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouchPanelCheckerActivity.class)
        .putExtra("checker index", 33);
    TouchPanelCheckerActivity activity =
        Robolectric.buildActivity(TouchPanelCheckerActivity.class, intent).setup().get();
    // After the first 5 s the countdown's status view must be showing. The next 5.1 s runs 100 ms
    // past the countdown, so the touch view is in place when this returns.
    idle(5000);
    assertEquals(View.VISIBLE, activity.statusView.getVisibility());
    idle(5100);
    return activity;
  }

  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * Looks only at direct children of the content frame. It returns the first one of the given
   * class, or null when none is attached, which tests use to check that a view was removed.
   */
  private static <T extends View> T touchView(Activity activity, Class<T> cls) {
    ViewGroup content = activity.findViewById(android.R.id.content);
    for (int i = 0; i < content.getChildCount(); i++) {
      if (cls.isInstance(content.getChildAt(i))) {
        return cls.cast(content.getChildAt(i));
      }
    }
    return null;
  }

  /** A finger down on the centre of each rect still to be touched, then lifted. */
  private static void touchBlocks(TouchPointView view, int leaveOut) {
    List<Rect> blocks = new ArrayList<>();
    // Snapshots the rects before touching anything, because each touch takes its entry out of
    // detectedPoints; the round test checks that the list is empty afterwards.
    for (Object pair : new ArrayList<>(view.detectedPoints)) {
      blocks.add((Rect) ((Pair) pair).first);
    }
    // Skips the last leaveOut rects, so touchBlocks(grid, 1) leaves exactly one entry behind.
    for (Rect block : blocks.subList(0, blocks.size() - leaveOut)) {
      long now = SystemClock.uptimeMillis();
      view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
          block.exactCenterX(), block.exactCenterY(), 0));
      view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP,
          block.exactCenterX(), block.exactCenterY(), 0));
    }
  }

  /** A move event with one finger on each given point. */
  private static MotionEvent fingers(List<Point> points) {
    int n = points.size();
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
    for (int i = 0; i < n; i++) {
      props[i] = new MotionEvent.PointerProperties();
      // Ids run 0..n-1, one per finger, so the view sees n distinct pointers in one event.
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = points.get(i).x;
      coords[i].y = points.get(i).y;
    }
    long now = SystemClock.uptimeMillis();
    // After the pointer arrays come metaState 0, buttonState 0, x/y precision 1, then deviceId,
    // edgeFlags, source and flags, all 0.
    return MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, n, props, coords, 0, 0, 1f, 1f,
        0, 0, 0, 0);
  }

  private static List<Point> centres(List<?> cells) {
    List<Point> points = new ArrayList<>();
    for (Object cell : cells) {
      points.add(((TouchCell) cell).point);
    }
    return points;
  }

  private static ResultFactory result(Activity activity) {
    // Reading the result is only valid once the checker is finishing. The index 33 from start()
    // must come back unchanged.
    assertTrue(activity.isFinishing());
    Intent data = shadowOf(activity).getResultIntent();
    assertEquals(33, data.getIntExtra("checker index", -1));
    return data.getParcelableExtra("diagnosticResult");
  }

  @Test
  @Config(qualifiers = "w454dp-h454dp-round-watch")
  public void roundScreen_everyBlockTouchedInTime_passes() {
    TouchPanelCheckerActivity activity = start(DeviceMode.FT_MODE, false);
    TouchBlockLayout blocks = touchView(activity, TouchBlockLayout.class);
    // Blocks of the default 48 px fill the round screen.
    assertTrue(blocks.detectedPoints.size() > 40);
    // With no product spec, each block is 48 px wide.
    assertEquals(48, ((Rect) ((Pair) blocks.detectedPoints.get(0)).first).width());
    // Each block takes one of the palette's four colours at random.
    assertTrue(blocks.detectedPoints.stream().map(pair -> ((Pair) pair).second).distinct().count() > 1);

    touchBlocks(blocks, 0);

    assertTrue(blocks.detectedPoints.isEmpty());
    // The pass screen needs half a second before the activity finishes.
    idle(500);
    ResultFactory result = result(activity);
    assertEquals("pass", result.autoResult);
  }

  @Test
  public void squareScreen_gridLeftUntouched_failsWhenTimeRunsOut() {
    TouchPanelCheckerActivity activity = start(DeviceMode.FT_MODE, false);
    TouchPointView grid = touchView(activity, TouchPointView.class);
    assertFalse(grid instanceof TouchBlockLayout);
    touchBlocks(grid, 1);
    assertEquals(1, grid.detectedPoints.size());

    // At 89 s the check is still running; by 90.5 s it has timed out and failed. This brackets the
    // grid's time limit, counted from the moment the touch view appeared.
    idle(89000);
    assertFalse(activity.isFinishing());
    idle(1500);
    assertEquals("fail", result(activity).autoResult);
  }

  @Test
  @Config(qualifiers = "w454dp-h454dp-round-watch")
  public void blockSizeFromProductSpecs_thenMultiTouch_startFingersThenEndFingers_passes() {
    // A touch_block_size product spec of 100 overrides the default 48 for every block.
    RotationUtils.productSpecs = Collections.singletonMap("touch_block_size", new JsonElement(100));
    TouchPanelCheckerActivity activity = start(DeviceMode.FT_MODE, true);
    TouchBlockLayout blocks = touchView(activity, TouchBlockLayout.class);
    for (Object pair : blocks.detectedPoints) {
      assertEquals(100, ((Rect) ((Pair) pair).first).width());
    }
    touchBlocks(blocks, 0);
    // Once the last block is touched, the block layout is replaced by the multi-touch view within
    // 100 ms.
    idle(100);
    assertNull(touchView(activity, TouchBlockLayout.class));
    MultitouchPaintView multi = touchView(activity, MultitouchPaintView.class);
    List<Point> start = centres(multi.startPoints);
    List<Point> end = centres(multi.endPoints);

    // Two fingers on the start row, or the end row first, move nothing on.
    multi.dispatchTouchEvent(fingers(start.subList(0, 2)));
    multi.dispatchTouchEvent(fingers(end));
    assertFalse(activity.isFinishing());
    // Only all start fingers followed by the end fingers completes the check.
    multi.dispatchTouchEvent(fingers(start));
    multi.dispatchTouchEvent(fingers(end));

    idle(500);
    assertEquals("pass", result(activity).autoResult);
  }

  @Test
  @Config(qualifiers = "w454dp-h454dp-round-watch")
  public void multiTouch_timeout_failsAndTakesThePickedCode() {
    TouchPanelCheckerActivity activity = start(DeviceMode.ASP_MODE, true);
    touchBlocks(touchView(activity, TouchBlockLayout.class), 0);
    idle(100);
    MultitouchPaintView multi = touchView(activity, MultitouchPaintView.class);
    multi.dispatchTouchEvent(fingers(centres(multi.startPoints)));
    // Only the start fingers are ever placed. Within 10.1 s the multi-touch stage times out,
    // removes its view and opens the triage picker for the touch panel check.
    idle(10100);

    IntentForResult triage = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(R.string.touch_panel, triage.intent.getIntExtra("check_name", 0));
    assertNull(touchView(activity, MultitouchPaintView.class));
    // The code picked in triage becomes the result's autoTriageCodes.
    shadowOf(activity).receiveResult(triage.intent, Activity.RESULT_OK, new Intent()
        .putStringArrayListExtra("checked triage code", new ArrayList<>(Arrays.asList("T068"))));
    ResultFactory result = result(activity);
    assertEquals("fail", result.autoResult);
    assertEquals(Arrays.asList("T068"), new ArrayList<>(result.autoTriageCodes));
  }
}
