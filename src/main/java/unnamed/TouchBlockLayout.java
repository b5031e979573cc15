/*
 * Lays out touch cells for a touch panel check. When enabled, it covers a disk whose radius is
 * half the view height with square cells, filling rows downwards and then upwards from the center
 * and mirroring each cell to the left of the center column. Otherwise it uses a fixed 56-unit grid
 * from fillGrid. Each refresh hands every rectangle to an ActionConsumer and then clears
 * cellRects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import com.google.android.wearable.diagnosticstool.R;

public final class TouchBlockLayout extends TouchPointView {
    protected int radius;
    protected Point center;
    public boolean enabled = true;

    public TouchBlockLayout(Context context, TouchResultCallback resultCallback2) {
        super(context, resultCallback2);
    }

    @Override
    public final float getTouchPointSize() {
        // Divides the dimension's pixels by the display density, giving density-independent units.
        return getResources().getDimension(R.dimen.touch_block_size) / getResources().getDisplayMetrics().density;
    }

    @Override
    public final void refresh() {
        if (enabled) {
            int x;
            // A product spec overrides the default cell side of 48.
            if (RotationUtils.productSpecs.containsKey("touch_block_size")) {
                x = RotationUtils.productSpecs.get("touch_block_size").getAsInt();
            } else {
                x = 48;
            }
            primaryCellSize = new CellSize(x, x);
            // The center sits at (radius, radius), half the height in from the top and left edges.
            int i = height / 2;
            this.radius = i;
            center = new Point(i, i);
            // Rows from the center downwards, each cell mirrored to the left.
            Point point = new Point(center.x, center.y);
            // Row count is ceil(radius / cell width): height 400 and cell 48 give radius 200 and 5
            // rows, each with at most 5 cells per side.
            for (int ceil = (int) Math.ceil((double) radius / primaryCellSize.width); ceil > 0; ceil--) {
                int ceil2 = (int) Math.ceil((double) radius / primaryCellSize.width);
                for (int z = 0; z < ceil2; z++) {
                    int i2 = point.x;
                    int i3 = z + 1;
                    Rect rect = new Rect((primaryCellSize.width * z) + i2, point.y, i2 + (primaryCellSize.width * i3), point.y + primaryCellSize.height);
                    // A row ends at the first cell whose corner nearest the center is at least
                    // radius away: with radius 200 and cell 48, the row 96 below center keeps z =
                    // 3 (distance 173) and stops at z = 4 (distance 214).
                    if (((int) Math.hypot(rect.left - center.x, rect.top - center.y)) >= radius) {
                        break;
                    }
                    cellRects.add(rect);
                    int i4 = point.x;
                    // Mirror cell of the same width to the left of the center column.
                    cellRects.add(new Rect(i4 - (primaryCellSize.width * i3), point.y, i4 - (primaryCellSize.width * z), point.y + primaryCellSize.height));
                }
                point.y += primaryCellSize.height;
            }
            // Rows from the center upwards, each cell mirrored to the left.
            Point point2 = new Point(center.x, center.y);
            for (int ceil2 = (int) Math.ceil((double) radius / primaryCellSize.width); ceil2 > 0; ceil2--) {
                int ceil3 = (int) Math.ceil((double) radius / primaryCellSize.width);
                for (int z2 = 0; z2 < ceil3; z2++) {
                    int i5 = point2.x;
                    int i6 = z2 + 1;
                    // Upward rows span from one cell height above point2.y down to point2.y, so
                    // the first upward row ends where the first downward row starts.
                    Rect rect2 = new Rect((primaryCellSize.width * z2) + i5, point2.y - primaryCellSize.height, i5 + (primaryCellSize.width * i6), point2.y);
                    // Uses the bottom edge, which is the edge nearest the center for cells above
                    // it.
                    if (((int) Math.hypot(rect2.left - center.x, rect2.bottom - center.y)) >= radius) {
                        break;
                    }
                    cellRects.add(rect2);
                    int i7 = point2.x;
                    cellRects.add(new Rect(i7 - (primaryCellSize.width * i6), point2.y - primaryCellSize.height, i7 - (primaryCellSize.width * z2), point2.y));
                }
                point2.y -= primaryCellSize.height;
            }
        } else {
            primaryCellSize = new CellSize(56, 56);
            fillGrid();
        }
        cellRects.forEach(new ActionConsumer(this, 10));
        // Cleared because each refresh adds cells rather than replacing them.
        cellRects.clear();
    }
}
