package com.google.android.wearable.diagnosticstool.checker.display;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import unnamed.DisplayImagePageListener;
import unnamed.amh;
import unnamed.ami;
import unnamed.aml;
import unnamed.CheckerUtils;
import unnamed.cmx;
import unnamed.BaseActivity;
import unnamed.yc;

/**
 * This activity shows color patterns in a pager.
 */
public class DisplayImageActivity extends BaseActivity {

    public ViewPager pager;

    /**
     * The six colors handed to the pager adapter, in this order.
     */
    static final CheckerUtils colors = CheckerUtils.l(
        Color.RED, Color.GREEN, Color.BLUE, Color.BLACK, Color.GRAY, Color.WHITE);

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131623977);
        yc.h(this);
        // Keeps the screen from turning off while the patterns are being inspected.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.pager = findViewById(2131427532);
        pager.setVisibility(View.VISIBLE);
        // Without the COLOR_PATTERNS action the pager is made visible but no adapter or listener
        // is attached here.
        if (TextUtils.equals(getIntent().getAction(), "COLOR_PATTERNS")) {
            cmx adapter = new cmx(this, colors);

            // Detach the current adapter and remove its pages.
            cmx oldAdapter = pager.n;
            if (oldAdapter != null) {
                oldAdapter.c();
                for (int i = 0; i < pager.c.size(); i++) {
                    amh item = (amh) pager.c.get(i);
                    pager.removeView((View) item.a);
                }
                pager.c.clear();
                // Removing a child shifts the later ones down, so the index steps back to examine
                // the same position again.
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (!((ami) pager.getChildAt(i).getLayoutParams()).a) {
                        pager.removeViewAt(i);
                        i--;
                    }
                }
                pager.d = 0;
                pager.scrollTo(0, 0);
            }

            // Attach the color pattern adapter.
            pager.n = adapter;
            pager.b = 0;
            // Always true here since the new adapter was just assigned.
            if (pager.n != null) {
                if (pager.h == null) {
                    pager.h = new aml(pager);
                }
                pager.n.c();
                pager.i = false;
                boolean firstLayout = pager.l;
                pager.l = true;
                pager.b = pager.n.d();
                int restoredItem = pager.e;
                if (restoredItem >= 0) {
                    pager.h(restoredItem, false, true);
                    pager.e = -1;
                    pager.f = null;
                    pager.g = null;
                } else if (!firstLayout) {
                    pager.e();
                } else {
                    pager.requestLayout();
                }
            }

            DisplayImagePageListener listener = new DisplayImagePageListener(this);
            if (pager.m == null) {
                pager.m = new ArrayList<>();
            }
            // The listener is added only after the color adapter is attached.
            pager.m.add(listener);
        }
    }

    /**
     * Overriding without calling super is what keeps back from closing this screen.
     */
    @Override
    public final void onBackPressed() {
        // Back navigation is ignored on this screen.
    }
}
