// Stand-in for a RecyclerView helper that nudges its list by one pixel (TaskRunnable case 13).
package unnamed;

import android.support.v7.widget.RecyclerView;

public final class ScrollNudger {
    public final RecyclerView recyclerView;

    public ScrollNudger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
