// Stand-in for the support library's RecyclerView.LayoutManager: the container that arranges a list's rows.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerLayout {
    /** The rows' container, made by attach; row i is child i. */
    public ViewGroup rows;

    protected abstract ViewGroup makeRows(Context context);

    /** Makes a new container for the rows of a list. */
    public final ViewGroup attach(Context context) {
        rows = makeRows(context);
        return rows;
    }

    /** Sets up a row view before it joins the container. */
    public void place(View row) {
    }

    /** The view of the row at position, or null when there is none. */
    public View viewAt(int position) {
        return rows == null ? null : rows.getChildAt(position);
    }
}
