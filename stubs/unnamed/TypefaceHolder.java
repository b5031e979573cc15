// Stand-in for a Material text appearance's font slot: holds the typeface once it has loaded.
package unnamed;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public Typeface typeface;

    public static void applyTypeface(TypefaceHolder holder, Typeface typeface) {
        holder.typeface = typeface;
    }
}
