// Stand-in for the support library's RecyclerView.OnScrollListener: told how far a list scrolled.
package unnamed;

import android.support.v7.widget.RecyclerView;

public abstract class OnScrollListener {
    public void onScrolled(RecyclerView list, int dx, int dy) {
    }
}
