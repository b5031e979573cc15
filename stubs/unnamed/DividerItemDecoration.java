// Stand-in for the RecyclerView library's DividerItemDecoration: the theme's list divider between rows.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class DividerItemDecoration {
    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray attributes = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        this.divider = attributes.getDrawable(0);
        attributes.recycle();
        this.orientation = orientation;
    }

    /** Puts the divider between the rows of a list laid out in this orientation. */
    public void applyTo(ViewGroup rows) {
        if (divider != null && rows instanceof LinearLayout list && list.getOrientation() == orientation) {
            list.setDividerDrawable(divider);
            list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }
}
