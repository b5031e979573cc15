// Stand-in for the RecyclerView library's start snap helper: lines the nearest row's top up with the list's top.
package unnamed;

import android.view.View;

public final class ScrollHelper extends SnapHelper {
    /** axis null means vertical. */
    public ScrollHelper(OrientationHelper axis) {
        super(axis);
    }

    @Override
    protected int offset(View list, View row) {
        return axis.getChildCenter(row) - row.getHeight() / 2 - list.getPaddingTop();
    }
}
