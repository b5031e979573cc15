// Stand-in for the support library's LinearLayoutManager: sets a list's rows one after another.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.RecyclerLayout;

public class LinearLayoutManager extends RecyclerLayout {
    /** 1 vertical, 0 horizontal (the same values as LinearLayout's). */
    public int mOrientation;

    public LinearLayoutManager() {
        this(LinearLayout.VERTICAL);
    }

    public LinearLayoutManager(int orientation) {
        this.mOrientation = orientation;
    }

    @Override
    protected ViewGroup makeRows(Context context) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(mOrientation);
        return rows;
    }
}
