// Stand-in for the support library's RecyclerView: a scrolling list whose adapter (RecyclerAdapter) creates and binds
// its rows and whose layout manager (RecyclerLayout) sets them in a column or a grid.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.function.IntConsumer;

import unnamed.DividerItemDecoration;
import unnamed.RecyclerLayout;
import unnamed.OnScrollListener;
import unnamed.RecyclerAdapter;
import unnamed.ViewHolder;

/**
 * Extends ScrollView here, unlike the library's RecyclerView, which extends ViewGroup.
 */
public class RecyclerView extends ScrollView {
    public RecyclerAdapter adapter;
    public RecyclerLayout layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final IntConsumer changeObserver = this::rowChanged;
    private DividerItemDecoration divider;
    private boolean fixedSize;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows keep their size when their data changes, so a changed row is only bound again. */
    public void setHasFixedSize() {
        // Takes no argument here; the library's setHasFixedSize takes a boolean.
        fixedSize = true;
    }

    public void setLayoutManager(RecyclerLayout layout) {
        layoutManager = layout;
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

    public void setAdapter(RecyclerAdapter adapter) {
        if (adapter != this.adapter) {
            if (this.adapter != null) {
                this.adapter.changeNotifier.unregisterObserver(changeObserver);
            }
            if (adapter != null) {
                adapter.changeNotifier.registerObserver(changeObserver);
            }
            this.adapter = adapter;
            holders.clear();
            if (layoutManager != null) {
                layoutManager.rows.removeAllViews();
            }
        }
        showRows();
    }

    public void addItemDecoration(DividerItemDecoration decoration) {
        // Replaces any earlier decoration; the library keeps a list and adds each one.
        divider = decoration;
        if (layoutManager != null) {
            decoration.applyTo(layoutManager.rows);
        }
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    /** Scrolls smoothly by dy (the list scrolls vertically). */
    public void smoothScrollListBy(int dx, int dy) {
        smoothScrollBy(dx, dy);
    }

    /** Stops a running fling or smooth scroll. */
    public void stopScroll() {
        smoothScrollBy(0, 0);
    }

    /** Scrolls the row at position to the top. */
    public void scrollToPosition(int position) {
        View row = layoutManager == null ? null : layoutManager.viewAt(position);
        if (row != null) {
            scrollTo(0, layoutManager.rows.getTop() + row.getTop());
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, left - oldLeft, top - oldTop);
        }
    }

    private void rowChanged(int position) {
        if (fixedSize && position >= 0 && position < holders.size()) {
            adapter.onBindViewHolder(holders.get(position), position);
        } else {
            showRows();
        }
    }

    /** Creates the missing rows through the adapter, drops the surplus ones and binds them all. */
    private void showRows() {
        if (layoutManager == null || adapter == null) {
            return;
        }
        ViewGroup rows = layoutManager.rows;
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            rows.removeView(holders.remove(holders.size() - 1).itemView);
        }
        // Creates and binds a row for every item at once; the library only makes rows for what is
        // on screen and recycles them.
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
                layoutManager.place(holder.itemView);
                rows.addView(holder.itemView);
                holders.add(holder);
            }
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }
}
