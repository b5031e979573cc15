// Stand-in for a wear-material text view that takes its font once it has loaded.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypefaceView extends TextView {
    public TypefaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void applyTypeface(TypefaceView view, Typeface typeface) {
        view.setTypeface(typeface);
    }
}
