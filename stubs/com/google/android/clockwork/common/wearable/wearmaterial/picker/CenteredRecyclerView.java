// Stand-in for the wear-material picker's CenteredRecyclerView: a list that keeps its selected row on a centre line.
package com.google.android.clockwork.common.wearable.wearmaterial.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.AxisHelper;
import unnamed.CenterSnapHelper;

public class CenteredRecyclerView extends RecyclerView {
    public final AxisHelper af = new AxisHelper();
    /** Whether rows snap to the centre line. */
    public boolean ah;
    /** Space before the first and after the last row, so that both can reach the line. */
    public int ai;
    public CenterSnapHelper aj;
    public AxisHelper ak = af;
    /** Where the centre line sits, as a fraction of the height. */
    public float al = 0.5f;
    private final Paint linePaint = new Paint();

    public CenteredRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the rows out again after the inset or the snapping changed. */
    public void aC() {
        requestLayout();
    }

    /** Draws the centre line. */
    public void aD(Canvas canvas) {
        float y = getScrollY() + getHeight() * al;
        canvas.drawLine(0, y, getWidth(), y, linePaint);
    }
}
