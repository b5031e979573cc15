// Stand-in for the RecyclerView library's SnapHelper: finds the row nearest a snap line and how far it is from it.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class SnapHelper {
    protected final OrientationHelper axis;

    protected SnapHelper(OrientationHelper axis) {
        this.axis = axis != null ? axis : new OrientationHelper();
    }

    /** How far the list must scroll to put row on the snap line. */
    protected abstract int offset(View list, View row);

    public View findSnapView(RecyclerLayout layout) {
        ViewGroup rows = layout.rows;
        View nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            int distance = Math.abs(offset((View) rows.getParent(), rows.getChildAt(i)));
            if (distance < nearestDistance) {
                nearest = rows.getChildAt(i);
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    public int[] distanceToSnap(RecyclerLayout layout, View row) {
        return new int[] {0, offset((View) layout.rows.getParent(), row)};
    }
}
