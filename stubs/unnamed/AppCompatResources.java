// Stand-in for AppCompat's AppCompatResources: loads a drawable resource.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
