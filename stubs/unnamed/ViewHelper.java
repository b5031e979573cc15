// Stand-in for AndroidX ViewCompat: saving a view's attribute data for the layout inspector.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public final class ViewHelper {
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray array, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, defStyleRes);
    }
}
