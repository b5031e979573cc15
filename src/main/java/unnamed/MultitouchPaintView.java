/*
 * Draws a multitouch test screen and judges it while fingers move. The screen shows a row of start
 * circles, a row of end circles, a downward triangle with a stem between them, and crosshairs with
 * rings at each finger. Touch events record finger points, and each move runs
 * checkMultitouchProcess, which steps state from 1 (start row) to 2 (end row) to 3 (done). On
 * completion it cancels the countdown timer and reports pass or fail to the host activity's
 * CheckState. The point lists, paint, radius, timer and palettes are public fields that this class
 * reads but never assigns, so they must be set before the first draw or move.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.wearable.diagnosticstool.R;

import com.google.android.wearable.diagnosticstool.checker.touchpanel.TouchPanelCheckerActivity;

import java.util.concurrent.TimeUnit;

public class MultitouchPaintView extends View {
  public static final GoogleLogger LOG;
  /**
   * Tick interval of one second for TouchCountdownTimer.
   */
  public static final long HOLD_DURATION;
  /**
   * Ten seconds are allowed before TouchCountdownTimer reports a fail.
   */
  public static final long TIMEOUT_DURATION;
  public int radius;
  public TouchCountdownTimer timer;
  public ImmutableList startPoints;
  public ImmutableList endPoints;
  public Paint paint;
  public ColorPalette startColors;
  public ColorPalette endColors;
  public int margin = 40;
  /**
   * The exact finger count a move needs to be judged against the start row, and also how many
   * start cells must end up touched.
   */
  public int requiredStartCount = 3;
  public int requiredEndCount = 3;
  public int requiredTouchCount;
  public int strokeWidth = 3;
  /**
   * 1 means waiting on the start row, 2 on the end row, and 3 finished; no branch handles 3, so
   * later moves change nothing.
   */
  private int state;
  public final Context context;
  public final TouchCheckHost checker;
  /**
   * Finger positions from the latest touch event, drawn by onDraw; cleared when the finger lifts.
   */
  private ImmutableList currentPoints;

  /**
   * A move counts only when its finger count equals the requirement of the current stage. Matching
   * cells are then marked, and the stage completes when the number of cells with the touched flag
   * set equals that requirement.
   */
  private final void checkMultitouchProcess(ImmutableList immutableList) {
    int fingerCount = immutableList.size();

    if (state == 1) {
      if (fingerCount == requiredStartCount) {
        startPoints.stream()
            .filter(new SelectorPredicate(immutableList, 6))
            .forEach(new ConsumerTask(3));
        int num = (int) startPoints.stream()
            .filter(new SensorFilter(0))
            .count();
        // With three fingers resting on the three start circles, num is 3, and the next moves are
        // judged against the end row.
        if (num == requiredStartCount) {
          state = 2;
        }
      }
    } else if (state == 2) {
      if (fingerCount == requiredEndCount) {
        LOG.atInfo()
            .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/touchpanel/logic/MultitouchPaint", "checkTouchEndCircle", 174, "MultitouchPaint.java").logFormatted("Information: Multi Touch position %s", immutableList.toArray());
        endPoints.stream()
            .filter(new SelectorPredicate(immutableList, 5))
            .forEach(new ConsumerTask(2));
        int num = (int) endPoints.stream()
            .filter(new SensorFilter(0))
            .count();
        if (num == requiredEndCount) {
          // The timer is cancelled before reporting, so its onFinish cannot send a fail after this
          // completion.
          timer.cancel();
          state = 3;
          CheckState checkState = ((TouchPanelCheckerActivity) checker).checkState;
          // If the timer already set the result to fail, a late completion reports fail again
          // instead of pass.
          if (((String) checkState.result).equals("fail")) {
            ((CheckCallback) checkState.callback).reportFail();
          } else {
            checkState.reportPass();
          }
          LOG.atInfo()
              .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/touchpanel/logic/MultitouchPaint", "checkMultitouchProcess", 146, "MultitouchPaint.java").log("Multi touch Result:pass");
        }
      }
    }
  }

  /**
   * Builds count cells spaced spacing apart, starting at x = spacing, all at height y except index
   * 1, which is raised by radius. With spacing 100, y 300, radius 20 and count 3 this gives x 100,
   * 200, 300 at y 300, 280, 300. Radius must already be set.
   */
  public ImmutableList buildPoints(int spacing, int y, int count) {
    ImmutableListBuilder immutableListBuilder = new ImmutableListBuilder(null);
    this.context.getResources().getDisplayMetrics();
    for (int index = 0; index < count; index++) {
      int x = (spacing * index) + spacing;
      // When support_tablet is true in either lookup, x becomes x - (index - 1) * 200 - 1, so the
      // same example gives x 299, 199, 99.
      if (Boolean.parseBoolean((String) FeatureDefaults.DEFAULTS.get("support_tablet")) || Boolean.parseBoolean((String) FeatureKeyMap.byKey.get("support_tablet"))) {
        x = x - (index - 1) * 200 - 1;
      }
      int pointY;
      if (index == 1) {
        // The middle point is raised by one radius
        pointY = y - radius;
      } else {
        pointY = y;
      }
      immutableListBuilder.add(new TouchCell(new Point(x, pointY), radius));
    }
    return immutableListBuilder.build();
  }

  /**
   * Uses index 1 of both lists, so each needs at least two cells. With height 450, i is 90. If the
   * middle end cell is at y 400 and the middle start cell at y 100, then (400 - 100 - 90) / 2 =
   * 105, and the tip lands at y 295 below the middle end cell's x.
   */
  private final Point computeTriangleTip() {
    Point point = new Point();
    point.x = ((TouchCell) endPoints.get(1)).point.x;
    int myHeight = getHeight();
    int i = (myHeight / 15) * 3;
    point.y = ((((TouchCell) endPoints.get(1)).point.y - ((TouchCell) startPoints.get(1)).point.y) - i) / 2;
    point.y = ((TouchCell) endPoints.get(1)).point.y - point.y;
    return point;
  }

  /**
   * Returns a new fill paint on each call, so changing its width in onDraw does not affect other
   * draws.
   */
  private final Paint createPaint() {
    Paint paint1 = new Paint();
    paint1.setStyle(Paint.Style.FILL);
    paint1.setStrokeWidth((float) strokeWidth);
    paint1.setColor(getResources().getColor(R.color.touch_paint_color, null));
    return paint1;
  }

  /**
   * Three height units; integer division means height 449 gives 29 * 3 = 87.
   */
  private final int getCaptureOffset() {
    int h = getHeight();
    return (h / 15) * 3;
  }

  /**
   * One fifteenth of the view height, rounded down: height 450 gives 30.
   */
  private final int getUnit() {
    int h = getHeight();
    int unit = h / 15;
    return unit;
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(-16777216);
    // Start cells use variant 1 and end cells variant 0, and each draw changes the shared paint's
    // color.
    startPoints.forEach(new DrawAction(this, canvas, 1));
    endPoints.forEach(new DrawAction(this, canvas, 0));
    int finishedCount = 0;
    Paint triangleFillPaint = createPaint();
    Point triangleApex = computeTriangleTip();
    int triangleHalfWidth = getWidth() / 15;
    int triangleHeight = getUnit();
    Path triangle = new Path();
    triangle.moveTo(triangleApex.x, triangleApex.y);
    triangle.lineTo(triangleApex.x + triangleHalfWidth, triangleApex.y - triangleHeight);
    // The apex sits at the tip and the base one unit higher, with half-width a fifteenth of the
    // view width; on a 450 by 450 view the base runs from x - 30 to x + 30 at tip.y - 30, so the
    // triangle points down.
    triangle.lineTo(triangleApex.x - triangleHalfWidth, triangleApex.y - triangleHeight);
    triangle.close();
    canvas.drawPath(triangle, triangleFillPaint);

    Paint linePaint = createPaint();
    Point linePoint = computeTriangleTip();
    // Stem thickness scales with width: a 540 px wide view gives a 10 px line.
    float lineStrokeWidth = getWidth() / 54.0F;
    linePaint.setStrokeWidth(lineStrokeWidth);
    // The stem runs up from the triangle's base, one unit above the tip, to three units above it.
    canvas.drawLine(
        linePoint.x,
        linePoint.y - getUnit(),
        linePoint.x,
        linePoint.y - getCaptureOffset(),
        linePaint);

    while (finishedCount < currentPoints.size()) {
      Point point = (Point) currentPoints.get(finishedCount);
      // Colors cycle by finger index: with a palette of size 4, the fifth finger reuses the first
      // color.
      paint.setColor(endColors.colorAt(finishedCount % endColors.size));
      canvas.drawLine(0.0f, (float) point.y, (float) getWidth(), (float) point.y, paint);
      canvas.drawLine((float) point.x, 0.0f, (float) point.x, (float) getHeight(), paint);
      // A ring five quarters of radius is drawn first, and the smaller circle in the start palette
      // color covers its middle.
      canvas.drawCircle((float) point.x, (float) point.y, (((float) radius) * 5) / 4, paint);
      paint.setColor(startColors.colorAt(finishedCount % startColors.size));
      canvas.drawCircle((float) point.x, (float) point.y, (float) radius, paint);
      finishedCount++;
    }
  }

  static {
    LOG = GoogleLogger.forClassName("com/google/android/apps/diagnosticstool/checker/touchpanel/logic/MultitouchPaint");
    HOLD_DURATION = TimeUnit.SECONDS.toMillis(1L);
    TIMEOUT_DURATION = TimeUnit.SECONDS.toMillis(10L);
  }

  /**
   * Starts in state 1 with no current points, and adds LayoutAction variant 4 as a global layout
   * listener on this view's tree observer.
   */
  public MultitouchPaintView(Context context, TouchCheckHost checker1) {
    super(context);
    // Created without being kept
    new MutableLiveData(Boolean.valueOf(true));
    new Handler(Looper.getMainLooper());
    state = 1;
    this.context = context;
    checker = checker1;
    currentPoints = RegularImmutableList.EMPTY;
    getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAction(this, 4));
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    int actionMasked = event.getActionMasked();
    int fingerCount = event.getPointerCount();
    ImmutableListBuilder immutableListBuilder = new ImmutableListBuilder(null);
    for (int i = 0; i < fingerCount; i++) {
      immutableListBuilder.add(new Point((int) event.getX(i), (int) event.getY(i)));
    }
    ImmutableList immutableList = immutableListBuilder.build();
    currentPoints = immutableList;
    if (actionMasked != 1) {
      if (actionMasked == 2) {
        checkMultitouchProcess(immutableList);
      }
    } else {
      currentPoints = RegularImmutableList.EMPTY;
    }
    postInvalidate();
    return true;
  }
}
