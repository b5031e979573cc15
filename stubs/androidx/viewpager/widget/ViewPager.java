// Stand-in for AndroidX ViewPager: shows its adapter's pages one at a time; a horizontal swipe moves to the next or
// the previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemInfo;
import unnamed.PagerLayoutParams;
import unnamed.OnPageChangeListener;
import unnamed.PagerObserver;
import unnamed.ColorPagerAdapter;

public class ViewPager extends ViewGroup {
    /** The adapter. */
    public ColorPagerAdapter adapter;
    /** The page count the adapter last gave. */
    public int expectedAdapterCount;
    /** The pages made. */
    public final ArrayList<ItemInfo> items = new ArrayList<>();
    /** The current page. */
    public int curItem;
    /** Page to restore, or -1. */
    public int restoredCurItem = -1;
    public Parcelable restoredAdapterState;
    public ClassLoader restoredClassLoader;
    public PagerObserver observer;
    public boolean populatePending;
    /** No layout yet. */
    public boolean firstLayout = true;
    public List<OnPageChangeListener> onPageChangeListeners;
    private final int slop;
    private float downX;
    private boolean inLayout;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Moves to page item (kept within the pages there are) and tells the listeners when the page changed. */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        // The smoothScroll argument is ignored and the page changes at once, whereas the library's
        // ViewPager scrolls to the new page.
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        int page = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (page == curItem && !always) {
            return;
        }
        boolean changed = page != curItem;
        curItem = page;
        dataSetChanged();
        if (changed && onPageChangeListeners != null) {
            for (OnPageChangeListener listener : new ArrayList<>(onPageChangeListeners)) {
                listener.onPageSelected(page);
            }
        }
    }

    /** Keeps only the current page: destroys the others and makes it through the adapter if it is missing. */
    public void dataSetChanged() {
        if (adapter == null) {
            return;
        }
        expectedAdapterCount = adapter.getCount();
        // Only the current page is kept here; the library's ViewPager also keeps one page on each
        // side by default, its offscreen page limit.
        for (int k = items.size() - 1; k >= 0; k--) {
            ItemInfo page = items.get(k);
            if (page.position != curItem) {
                adapter.destroyItem(this, page.position, page.object);
                items.remove(k);
            }
        }
        if (items.isEmpty() && curItem < expectedAdapterCount) {
            ItemInfo page = new ItemInfo();
            page.position = curItem;
            page.object = adapter.instantiateItem(this, curItem);
            items.add(page);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (inLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        inLayout = true;
        dataSetChanged();
        inLayout = false;
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int k = 0; k < getChildCount(); k++) {
            getChildAt(k).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int k = 0; k < getChildCount(); k++) {
            // Every child is laid out over the whole pager at the same place, whereas the library
            // sets pages side by side at their offsets.
            getChildAt(k).layout(0, 0, right - left, bottom - top);
        }
        firstLayout = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > slop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // A page changes only when the finger lifts, and fling speed is not used, whereas the
            // library drags the page along with the finger.
            float dx = event.getX() - downX;
            if (dx < -slop) {
                setCurrentItemInternal(curItem + 1, true, false);
            } else if (dx > slop) {
                setCurrentItemInternal(curItem - 1, true, false);
            }
        }
        return true;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new PagerLayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new PagerLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PagerLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof PagerLayoutParams;
    }
}
