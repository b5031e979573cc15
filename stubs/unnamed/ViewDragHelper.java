// Stand-in for AndroidX ViewDragHelper: moves a view step by step to where it settles.
package unnamed;

import android.view.View;
import android.widget.OverScroller;

public final class ViewDragHelper {
    private final View view;
    private final OverScroller scroller;

    public ViewDragHelper(View view) {
        this.view = view;
        this.scroller = new OverScroller(view.getContext());
    }

    /** Moves the view one step; false once it has settled. */
    public boolean continueSettling() {
        if (!scroller.computeScrollOffset()) {
            return false;
        }
        view.offsetTopAndBottom(scroller.getCurrY() - view.getTop());
        return true;
    }
}
