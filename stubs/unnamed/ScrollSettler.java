// Stand-in for the wear-material picker's settle helper: waits for its list to stop scrolling, then moves it.
package unnamed;

import android.support.v7.widget.RecyclerView;

public final class ScrollSettler {
    public final RecyclerView recyclerView;
    public final Runnable settleTask = new TaskRunnable(this, 11);
    public final Runnable idleCheckTask = new TaskRunnable(this, 12);
    /** 0 while the list is idle. */
    public int scrollState;
    public int targetPosition = -1;
    public boolean waitingForIdle;

    public ScrollSettler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
