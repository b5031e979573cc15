// Stand-in for Material's collapsing-text typeface target: a text view that takes a loaded typeface when it differs.
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Objects;

public final class TypefaceTarget {
    private final TextView view;
    private Typeface typeface;

    public TypefaceTarget(TextView view) {
        this.view = view;
    }

    public static void applyTypeface(TypefaceTarget target, Typeface typeface) {
        if (target.updateTypeface(typeface)) {
            target.onTypefaceChanged();
        }
    }

    /** Keeps typeface; false when it is the one already held. */
    public boolean updateTypeface(Typeface typeface) {
        if (Objects.equals(this.typeface, typeface)) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public void onTypefaceChanged() {
        view.setTypeface(typeface);
    }
}
