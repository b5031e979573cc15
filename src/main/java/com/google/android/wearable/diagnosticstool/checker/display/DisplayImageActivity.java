/*
 * Shows full-screen color pages for the display check, keeping the screen on and attaching
 * ambient-mode support. When started with the "COLOR_PATTERNS" action, it swaps a
 * ColorPagerAdapter over six fixed colors into the ViewPager by setting the pager's fields
 * directly. First the old adapter's pages and non-decor children are removed and the position is
 * reset to zero. Then the new adapter is installed and the pager restores a saved page, refreshes
 * its data or requests a layout. A DisplayImagePageListener is added to the page-change listeners,
 * and back presses do nothing.
 */
package com.google.android.wearable.diagnosticstool.checker.display;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;
import com.google.android.wearable.diagnosticstool.R;

import java.util.ArrayList;

import unnamed.DisplayImagePageListener;
import unnamed.ItemInfo;
import unnamed.PagerLayoutParams;
import unnamed.PagerObserver;
import unnamed.ImmutableList;
import unnamed.ColorPagerAdapter;
import unnamed.AppCompatActivity;
import unnamed.AmbientModeAttacher;

/**
 * This activity shows color patterns in a pager.
 */
public class DisplayImageActivity extends AppCompatActivity {

    public ViewPager pager;

    /**
     * The six colors are handed to the adapter in this order.
     */
    static final ImmutableList colors = ImmutableList.of(
        Color.RED, Color.GREEN, Color.BLUE, Color.BLACK, Color.GRAY, Color.WHITE);

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_display_image);
        AmbientModeAttacher.attach(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.pager = findViewById(R.id.color_pager);
        pager.setVisibility(View.VISIBLE);
        // With any other action, no adapter or page listener is set.
        if (TextUtils.equals(getIntent().getAction(), "COLOR_PATTERNS")) {
            ColorPagerAdapter adapter = new ColorPagerAdapter(this, colors);

            // Detach the current adapter and remove its pages.
            ColorPagerAdapter oldAdapter = pager.adapter;
            if (oldAdapter != null) {
                oldAdapter.onAttachChanged();
                // Each tracked page's view is removed before the tracking list is cleared, so no
                // view from the old adapter stays attached.
                for (int i = 0; i < pager.items.size(); i++) {
                    ItemInfo item = pager.items.get(i);
                    pager.removeView((View) item.object);
                }
                pager.items.clear();
                // Stepping i back after a removal rechecks the index the next child shifted into;
                // with children [decor, page, page], removing index 1 moves the second page to
                // index 1, which is then checked again, and the decor view stays.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (!((PagerLayoutParams) pager.getChildAt(i).getLayoutParams()).isDecor) {
                        pager.removeViewAt(i);
                        i--;
                    }
                }
                // Resetting the current item and scroll offset makes the new adapter start on its
                // first page.
                pager.curItem = 0;
                pager.scrollTo(0, 0);
            }

            // Attach the color pattern adapter.
            pager.adapter = adapter;
            // Zeroed before the null check so the count is 0 when no adapter is attached.
            pager.expectedAdapterCount = 0;
            if (pager.adapter != null) {
                // The observer is created only once and kept for later adapters.
                if (pager.observer == null) {
                    pager.observer = new PagerObserver(pager);
                }
                pager.adapter.onAttachChanged();
                pager.populatePending = false;
                // The previous firstLayout value is kept before being forced to true, so the
                // branch below knows whether the pager had not yet laid out.
                boolean firstLayout = pager.firstLayout;
                pager.firstLayout = true;
                pager.expectedAdapterCount = pager.adapter.getCount();
                int restoredItem = pager.restoredCurItem;
                // A saved position is at least 0; the pager jumps to it without smooth scrolling,
                // then clears the saved item, state and class loader so they apply only once. A
                // pager that has already laid out refreshes its data instead, and one still
                // awaiting its first layout just requests it.
                if (restoredItem >= 0) {
                    pager.setCurrentItemInternal(restoredItem, false, true);
                    pager.restoredCurItem = -1;
                    pager.restoredAdapterState = null;
                    pager.restoredClassLoader = null;
                } else if (!firstLayout) {
                    pager.dataSetChanged();
                } else {
                    pager.requestLayout();
                }
            }

            DisplayImagePageListener listener = new DisplayImagePageListener(this);
            // The listener list is created on first use, then the listener is appended, keeping
            // any listeners already there.
            if (pager.onPageChangeListeners == null) {
                pager.onPageChangeListeners = new ArrayList<>();
            }
            pager.onPageChangeListeners.add(listener);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation is ignored on this screen.
    }
}
