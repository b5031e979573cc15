// Stand-in for the RecyclerView library's OrientationHelper (vertical): sizes and positions along a list's scroll axis.
package unnamed;

import android.view.View;

public class OrientationHelper {
    public int getExtent(View list) {
        return list.getHeight();
    }

    /** Centre of a row in its list's visible coordinates (rows sit in one container inside the list). */
    public int getChildCenter(View row) {
        View rows = (View) row.getParent();
        View list = (View) rows.getParent();
        return rows.getTop() + (row.getTop() + row.getBottom()) / 2 - list.getScrollY();
    }

    /** Moves a list's rows by offset along the axis. */
    public void offsetBy(View list, int offset) {
        list.scrollBy(0, -offset);
    }

    public int getInset(View list) {
        return list.getPaddingTop();
    }

    /** Space before the first and after the last row. */
    public void setInset(View list, int inset) {
        list.setPadding(list.getPaddingLeft(), inset, list.getPaddingRight(), inset);
    }
}
