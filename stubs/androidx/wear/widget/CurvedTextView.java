// Stand-in for AndroidX Wear's CurvedTextView: draws its text along the top arc of the view.
package androidx.wear.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CurvedTextView extends View {
    /** The text colour must be set on the paint again. */
    public boolean a = true;
    public String e = "";
    public int f = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arc = new Path();

    public CurvedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /** The text changed: lay out and draw again. */
    public void b() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (a) {
            paint.setColor(f);
            a = false;
        }
        float inset = paint.getTextSize();
        arc.reset();
        arc.addArc(inset, inset, getWidth() - inset, getHeight() - inset, 180, 180);
        canvas.drawTextOnPath(e, arc, 0, 0, paint);
    }
}
