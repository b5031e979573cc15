// Stand-in for AndroidX ViewCompat's table of accessibility-action view ids.
package unnamed;

public final class ViewIds {
    /** The ids come from AndroidX's own resources, which this app does not hold, so the table is empty. */
    public static final int[] values = {};
}
