// Stand-in for a Material text appearance's font slot, told when the typeface has loaded (nothing reads it).
package unnamed;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public static void applyTypeface(TypefaceHolder holder, Typeface typeface) {
    }
}
