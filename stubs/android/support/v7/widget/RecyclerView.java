// Stand-in for the support library's RecyclerView: a scrolling list whose adapter (ka) creates and binds its rows and
// whose layout manager (RecyclerLayout) sets them in a column or a grid.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.function.IntConsumer;

import unnamed.ListDividerDecoration;
import unnamed.RecyclerLayout;
import unnamed.ScrollListener;
import unnamed.ka;
import unnamed.kx;

public class RecyclerView extends ScrollView {
    public ka m;
    public RecyclerLayout n;
    private final ArrayList<kx> holders = new ArrayList<>();
    private final ArrayList<ScrollListener> scrollListeners = new ArrayList<>();
    private final IntConsumer changeObserver = this::rowChanged;
    private ListDividerDecoration divider;
    private boolean fixedSize;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows keep their size when their data changes, so a changed row is only bound again. */
    public void at() {
        fixedSize = true;
    }

    public void prepareForRebind() {
        at();
    }

    public void setLayoutManager(RecyclerLayout layout) {
        ab(layout);
    }

    public void ab(RecyclerLayout layout) {
        n = layout;
        holders.clear();
        removeAllViews();
        if (layout != null) {
            ViewGroup rows = layout.attach(getContext());
            if (divider != null) {
                divider.applyTo(rows);
            }
            addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        showRows();
    }

    public void setAdapter(ka adapter) {
        Z(adapter);
    }

    public void Z(ka adapter) {
        if (adapter != m) {
            if (m != null) {
                m.changeNotifier.unregisterObserver(changeObserver);
            }
            if (adapter != null) {
                adapter.changeNotifier.registerObserver(changeObserver);
            }
            m = adapter;
            holders.clear();
            if (n != null) {
                n.rows.removeAllViews();
            }
        }
        showRows();
    }

    public void addItemDecoration(ListDividerDecoration decoration) {
        divider = decoration;
        if (n != null) {
            decoration.applyTo(n.rows);
        }
    }

    public void ay(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void az(ScrollListener listener) {
        scrollListeners.remove(listener);
    }

    /** Scrolls smoothly by dy (the list scrolls vertically). */
    public void au(int dx, int dy) {
        smoothScrollBy(dx, dy);
    }

    /** Stops a running fling or smooth scroll. */
    public void aF() {
        smoothScrollBy(0, 0);
    }

    /** Scrolls the row at position to the top. */
    public void aE(int position) {
        View row = n == null ? null : n.viewAt(position);
        if (row != null) {
            scrollTo(0, n.rows.getTop() + row.getTop());
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        for (ScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, left - oldLeft, top - oldTop);
        }
    }

    private void rowChanged(int position) {
        if (fixedSize && position >= 0 && position < holders.size()) {
            m.g(holders.get(position), position);
        } else {
            showRows();
        }
    }

    /** Creates the missing rows through the adapter, drops the surplus ones and binds them all. */
    private void showRows() {
        if (n == null || m == null) {
            return;
        }
        ViewGroup rows = n.rows;
        int count = m.b();
        while (holders.size() > count) {
            rows.removeView(holders.remove(holders.size() - 1).itemView);
        }
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                kx holder = m.e(rows, 0);
                n.place(holder.itemView);
                rows.addView(holder.itemView);
                holders.add(holder);
            }
            m.g(holders.get(i), i);
        }
    }
}
