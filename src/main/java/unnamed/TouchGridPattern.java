/*
 * Multitouch paint view with fixed count thresholds and stroke width that lays out one horizontal
 * row of touch cells.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

public final class TouchGridPattern extends MultitouchPaintView {
    public TouchGridPattern(Context context, GridConfig gridConfig) {
        super(context, gridConfig);
        // Set after the superclass constructor, so these values replace whatever it assigned.
        requiredStartCount = 15;
        requiredEndCount = 2;
        requiredTouchCount = 2;
        strokeWidth = 2;
    }

    @Override
    public final ImmutableList buildPoints(int cellSize, int yPos, int cols) {
        int i = ImmutableList.FLAGS;
        ImmutableListBuilder immutableListBuilder = new ImmutableListBuilder(null);
        // One cell per column, centers spaced two cell sizes apart.
        for (int z = 0; z < cols; z++) {
            // Centers sit at cellSize × (2z + 1): cell size 20 and 3 columns give x = 20, 60 and
            // 100, all at yPos.
            Point center = new Point((cellSize * 2 * z) + cellSize, yPos);
            immutableListBuilder.add(new TouchCell(center, radius));
        }
        return immutableListBuilder.build();
    }
}
