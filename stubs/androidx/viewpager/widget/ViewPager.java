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

import unnamed.amh;
import unnamed.ami;
import unnamed.amk;
import unnamed.aml;
import unnamed.cmx;

public class ViewPager extends ViewGroup {
    /** The adapter. */
    public cmx n;
    /** The page count the adapter last gave. */
    public int b;
    /** The pages made. */
    public final ArrayList<amh> c = new ArrayList<>();
    /** The current page. */
    public int d;
    /** Page to restore, or -1. */
    public int e = -1;
    public Parcelable f;
    public ClassLoader g;
    public aml h;
    public boolean i;
    /** No layout yet. */
    public boolean l = true;
    public List<amk> m;
    private final int slop;
    private float downX;
    private boolean inLayout;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Moves to page item (kept within the pages there are) and tells the listeners when the page changed. */
    public void h(int item, boolean smoothScroll, boolean always) {
        if (n == null || n.d() <= 0) {
            return;
        }
        int page = Math.max(0, Math.min(item, n.d() - 1));
        if (page == d && !always) {
            return;
        }
        boolean changed = page != d;
        d = page;
        e();
        if (changed && m != null) {
            for (amk listener : new ArrayList<>(m)) {
                listener.b(page);
            }
        }
    }

    /** Keeps only the current page: destroys the others and makes it through the adapter if it is missing. */
    public void e() {
        if (n == null) {
            return;
        }
        b = n.d();
        for (int k = c.size() - 1; k >= 0; k--) {
            amh page = c.get(k);
            if (page.b != d) {
                n.destroyItem(this, page.b, page.a);
                c.remove(k);
            }
        }
        if (c.isEmpty() && d < b) {
            amh page = new amh();
            page.b = d;
            page.a = n.instantiateItem(this, d);
            c.add(page);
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
        e();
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
            getChildAt(k).layout(0, 0, right - left, bottom - top);
        }
        l = false;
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
            float dx = event.getX() - downX;
            if (dx < -slop) {
                h(d + 1, true, false);
            } else if (dx > slop) {
                h(d - 1, true, false);
            }
        }
        return true;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ami();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ami();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ami(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ami;
    }
}
