/*
 * Draws and checks a touch panel test grid. fillGrid tiles the view into rectangles in cellRects:
 * border rows and columns use primaryCellSize and the interior uses secondaryCellSize. refresh
 * hands each rectangle to an ActionConsumer and then clears the list. detectedPoints holds
 * (rectangle, color) pairs that onDraw paints. A down or move touch removes each pair whose
 * rectangle contains the point, and removing the last pair reports success to pointSource and
 * cancels fadeTimer. The width and height fields shrink as rows and columns are laid out, so the
 * order of steps in fillGrid matters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.wear.ambient.AmbientLifecycleObserverKt;
import com.google.android.wearable.diagnosticstool.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TouchPointView extends BaseView {
    private static final GoogleLogger logger = GoogleLogger.forClassName(
            "com/google/android/apps/diagnosticstool/checker/touchpanel/logic/TouchPointPaint");
    public final Context context;
    private final Paint paint;
    public final List detectedPoints;
    protected final List cellRects;
    public final TouchResultCallback pointSource;
    public final CountDownTimer fadeTimer;
    /**
     * Set to 1 in the constructor and never changed here.
     */
    public final int paintAlpha;
    /**
     * Remaining layout space, not the view's size. Each fillRow subtracts a cell height and each
     * fillColumn a cell width.
     */
    public int width;
    public int height;
    public CellSize primaryCellSize;
    public CellSize secondaryCellSize;
    public PaintConfig touchMode;

    public float getTouchPointSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts the pixel dimension to density-independent units: 48 px at density 2.0 gives
        // 24.
        return getResources().getDimension(R.dimen.touch_point_size) / displayMetrics.density;
    }

    private final boolean overlapsDetected(Rect rect) {
        // True when any rectangle already in cellRects matches a SelectorPredicate built on the
        // given rectangle.
        return cellRects.stream().anyMatch(
                new SelectorPredicate(rect, 7));
    }

    protected final void fillRow(int rowWidth, Point point, CellSize cellSize) {
        int cellWidth = cellSize.width;
        // Integer division gives the number of whole cells. For a row 100 wide with 30-wide cells,
        // that is 3 cells covering 90.
        int cellCount = rowWidth / cellWidth;
        int filledWidth = 0;
        for (int i = 0; i < cellCount; i++) {
            Rect rect = new Rect(point.x + (cellWidth * i), point.y, point.x + (cellWidth * (i + 1)), point.y + cellSize.height);
            // A cell that matches an existing rectangle is widened by one cell and the next index
            // is skipped, so the pair is tested as one wider rectangle.
            if (overlapsDetected(rect)){
                i += 1;
                rect.right += cellWidth;
            }
            if (!overlapsDetected(rect)){
                // The cell is listed only if it no longer matches, but its width is counted below
                // either way, so the remainder still reflects the full row.
                this.cellRects.add(rect);
            }
            filledWidth += rect.width();
        }
        int remainder = rowWidth - filledWidth;
        if (remainder != 0) {
            List rects = this.cellRects;
            Rect lastRect = (Rect) AmbientLifecycleObserverKt.getLast(rects);
            // A remainder above half a cell becomes its own rectangle; otherwise it widens the
            // last one. With cells of 30, a leftover of 20 (over 15) adds a 20-wide rectangle,
            // while a leftover of 10 stretches the last cell to the row end.
            if (remainder > cellWidth >> 1) {
                Rect extraRect = new Rect(lastRect.right, lastRect.top, lastRect.right + remainder, lastRect.bottom);
                if (!overlapsDetected(extraRect))rects.add(extraRect);
            } else {
                lastRect.right += remainder;
            }
        }
        // Each row uses up one cell height of the remaining area, which the column and interior
        // passes rely on.
        height -= cellSize.height;
    }

    public final void fillGrid() {
        Point point = new Point( 0, 0);
        // Top rows go downward from y 0. The repeat count is Edge.TOP's weight.
        for (int i = 0; i < Edge.TOP.getWeight(); i++) {
            fillRow(width, point, primaryCellSize);
            point.y += primaryCellSize.height;
        }

        // Bottom rows start one cell above the view's real bottom, from getHeight, and move
        // upward.
        point = new Point(0, getHeight() - primaryCellSize.height);
        for (int i = 0; i < Edge.BOTTOM.getWeight(); i++) {
            fillRow(width, point, primaryCellSize);
            point.y -= primaryCellSize.height;
        }

        // Columns start below the top rows. By now height has been reduced by every top and bottom
        // row, so columns fill only the gap between them.
        point = new Point(0, primaryCellSize.height * Edge.TOP.getWeight());
        for (int i = 0; i < Edge.LEFT.getWeight(); i++) {
            fillColumn(height, point, primaryCellSize);
            point.x += primaryCellSize.width;
        }

        // Right columns start one cell in from the view's real right edge and move leftward.
        point = new Point(getWidth() - primaryCellSize.width,
                primaryCellSize.height * Edge.TOP.getWeight());
        for (int i = 0; i < Edge.RIGHT.getWeight(); i++) {
            fillColumn(height, point, primaryCellSize);
            point.x -= primaryCellSize.width;
        }

        // The interior starts inside the left columns and below the top rows. width and height now
        // hold only the space left after the border passes.
        point = new Point(primaryCellSize.width * Edge.LEFT.getWeight(),
                primaryCellSize.height * Edge.TOP.getWeight());

        CellSize remainderSize = null;
        CellSize lastRowSize;
        CellSize areaSize = new CellSize(width, height);
        CellSize rowSize = secondaryCellSize;
        // Interior rows use the secondary height. With 250 of height and rows of 60, this gives 4
        // rows and a remainder of 10.
        int rowCount = areaSize.height / rowSize.height;
        int remainder = areaSize.height % rowSize.height;
        // A remainder above half a row height becomes its own row after the loop; otherwise it is
        // added to the last row. For example, 40 out of 60 gives an extra 40-tall row.
        if (remainder > rowSize.height >> 1) {
            remainderSize = new CellSize(rowSize.width, remainder);
            lastRowSize = null;
        } else {
            // A small remainder is merged into the last row
            lastRowSize = new CellSize(rowSize.width, rowSize.height + remainder);
        }

        for (int i = 0; i < rowCount; i++) {
            if (i == rowCount - 1 && lastRowSize != null)
                rowSize = lastRowSize;
            // The row width comes from the remaining area, while fillRow takes the cell width from
            // rowSize.
            fillRow(areaSize.width, point, rowSize);
            point.y += rowSize.height;
        }
        if (remainderSize != null)
            fillRow(areaSize.width, point, remainderSize);
    }

    public void refresh() {
        fillGrid();
        this.cellRects.forEach(new ActionConsumer(this, 5));
        // Clearing after the hand-off lets the next refresh rebuild the grid from scratch, and
        // overlapsDetected then starts from an empty list.
        this.cellRects.clear();
    }

    public final void fillColumn(int columnHeight, Point point, CellSize cellSize) {
        int cellHeight = cellSize.height;
        int cellCount = columnHeight / cellHeight;
        int filledHeight = 0;
        // Unlike fillRow, cells here are added without any overlap check.
        for (int i = 0; i < cellCount; i++) {
            Rect rect = new Rect(point.x, point.y + (cellHeight * i), point.x + cellSize.width, point.y + (cellHeight * (i + 1)));
            filledHeight += cellHeight;
            this.cellRects.add(rect);
        }
        int remainder = columnHeight - filledHeight;
        if (remainder != 0) {
            List rects = this.cellRects;
            Rect lastRect = (Rect) AmbientLifecycleObserverKt.getLast(rects);
            // The leftover follows the same half-cell rule as in fillRow but grows downward: the
            // last rectangle's bottom is extended, or a new rectangle is added below it.
            if (remainder > cellHeight >> 1) {
                rects.add(new Rect(lastRect.left, lastRect.bottom, lastRect.right, lastRect.bottom + remainder));
            } else {
                lastRect.bottom += remainder;
            }
        }
        // Each column uses up one cell width of the remaining area, which sizes the interior pass.
        width -= cellSize.width;
    }

    public TouchPointView(Context context, TouchResultCallback resultCallback2) {
        super(context);
        this.context = context;
        this.pointSource = resultCallback2;
        paintAlpha = 1;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = paint;
        detectedPoints = new ArrayList<>();
        cellRects = new ArrayList<>();
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAction(this, 5));
        new CountdownTickTimer(this);
        fadeTimer = new TimeoutCountdown(this);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Each pair's color is set on the one shared Paint just before its rectangle is drawn.
        for (Pair pair : (List<Pair>) detectedPoints) {
            paint.setColor(((Integer) pair.second).intValue());
            canvas.drawRect((Rect) pair.first, paint);
        }
        // super.onDraw runs after the rectangles, so anything the base view draws appears on top
        // of them.
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The superclass still sees every event, but its return value is ignored.
        super.onTouchEvent(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        // Only ACTION_DOWN and ACTION_MOVE are handled, so dragging across the panel clears every
        // rectangle the finger passes over.
        if (actionMasked == 0 || actionMasked == 2) {
            int touchX = Math.round(motionEvent.getX());
            int touchY = Math.round(motionEvent.getY());
            List points = detectedPoints;
            for (Iterator iterator = points.iterator(); iterator.hasNext(); ) {
                Pair pair = (Pair) iterator.next();
                if (((Rect) pair.first).contains(touchX, touchY)) {
                    logger.atInfo().withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/touchpanel/logic/TouchPointPaint", "removePointIfDetected", 325, "TouchPointPaint.java").log("Information: Touch position x:%d,y:%d", touchX, touchY);
                    // Removing through the iterator keeps the loop valid while pairs are deleted
                    // from the list being walked.
                    iterator.remove();
                }
                // The list becomes empty only on the iteration that removed the last pair, so
                // success is reported once, by the touch that clears it. A touch on an already
                // empty list does not enter the loop.
                if (points.isEmpty()) {
                    pointSource.onResult(true);
                    fadeTimer.cancel();
                }
            }
            invalidate();
        }
        // Returning true claims the gesture, so the view keeps receiving the move events that
        // follow a down.
        return true;
    }
}
