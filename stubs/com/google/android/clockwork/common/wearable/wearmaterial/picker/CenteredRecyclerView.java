// Stand-in for the wear-material picker's CenteredRecyclerView: a list that keeps its selected row on a centre line.
package com.google.android.clockwork.common.wearable.wearmaterial.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.OrientationHelper;
import unnamed.CenterSnapHelper;

public class CenteredRecyclerView extends RecyclerView {
    public final OrientationHelper orientationHelper = new OrientationHelper();
    /** Whether rows snap to the centre line. */
    public boolean snapToCenter;
    /** Space before the first and after the last row, so that both can reach the line. */
    public int edgeInset;
    public CenterSnapHelper snapHelper;
    /** Where the centre line sits, as a fraction of the height. */
    public float centerFraction = 0.5f;
    private final Paint linePaint = new Paint();

    public CenteredRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the rows out again after the inset or the snapping changed. */
    public void requestRelayout() {
        requestLayout();
    }

    /** Draws the centre line. */
    public void drawCenterLine(Canvas canvas) {
        float y = getScrollY() + getHeight() * centerFraction;
        canvas.drawLine(0, y, getWidth(), y, linePaint);
    }
}
