// Stand-in for the support library's GridLayoutManager: sets a list's rows in a grid of equal columns.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class GridLayoutManager extends LinearLayoutManager {
    /**
     * Fixed at two here; the library class takes its span count in its constructor.
     */
    public final int spanCount = 2;

    @Override
    protected ViewGroup makeRows(Context context) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(spanCount);
        return grid;
    }

    @Override
    public void place(View cell) {
        GridLayout.LayoutParams params = cell.getLayoutParams() instanceof ViewGroup.MarginLayoutParams margins
            ? new GridLayout.LayoutParams(margins) : new GridLayout.LayoutParams();
        params.width = 0;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        cell.setLayoutParams(params);
    }
}
