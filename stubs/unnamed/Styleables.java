// Stand-in for AppCompat's R.styleable: the attribute table of its CheckedTextView.
package unnamed;

public final class Styleables {
    /**
     * checkMark, checkMarkCompat, checkMarkTint, checkMarkTintMode. This app's resources define no
     * AppCompat attributes, so the framework's same-named ones stand in and checkMarkCompat has none.
     */
    public static final int[] CHECKED_TEXT_VIEW = {
        android.R.attr.checkMark, 0, android.R.attr.checkMarkTint, android.R.attr.checkMarkTintMode
    };
}
