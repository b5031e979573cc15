// Stand-in for AndroidX Wear's CurvedTextView: holds the text and colour its callers set (no screen here shows one).
package androidx.wear.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class CurvedTextView extends View {
    /** The text colour must be set on the paint again. */
    public boolean textColorChanged = true;
    public String text = "";
    public int textColor = Color.WHITE;

    public CurvedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text changed: lay out and draw again. */
    public void doRedraw() {
        requestLayout();
        invalidate();
    }
}
