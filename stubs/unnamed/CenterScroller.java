// Stand-in for the wear-material picker's centring task owner: runs its callback once the picker is centred.
package unnamed;

import com.google.android.clockwork.common.wearable.wearmaterial.picker.CenteredRecyclerView;

public final class CenterScroller {
    public final CenteredRecyclerView recyclerView;
    private final Runnable callback;

    public CenterScroller(CenteredRecyclerView recyclerView, Runnable callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    public void onCentered() {
        callback.run();
    }
}
