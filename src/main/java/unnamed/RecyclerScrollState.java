/*
 * Holds the scroll state for one RecyclerView: a ScrollHelper, a reusable pending-scroll runnable
 * bound to this object, and snapping and settling flags.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public final class RecyclerScrollState {
	public final ScrollHelper scrollHelper;
	public final RecyclerView recyclerView;
	public final Runnable pendingScroll = new TaskRunnable(this, 14);
	public boolean snapping = false;
	public boolean settling;

	public RecyclerScrollState(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		this.scrollHelper = new ScrollHelper(null);
	}
}
