// Stand-in for the wear-material picker's snap helper: lines the row nearest the centre line up with it.
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class CenterSnapHelper extends SnapHelper {
    /** Where the line sits, as a fraction of the list's height. */
    private final float line;

    public CenterSnapHelper(OrientationHelper axis, float line) {
        super(axis);
        this.line = line;
    }

    @Override
    protected int offset(View list, View row) {
        return axis.getChildCenter(row) - (int) (axis.getExtent(list) * line);
    }

    /** Snaps list (null: none) to the line. */
    public void attachTo(RecyclerView list) {
        View row = list == null || list.layoutManager == null ? null : findSnapView(list.layoutManager);
        if (row != null) {
            list.smoothScrollListBy(0, distanceToSnap(list.layoutManager, row)[1]);
        }
    }
}
