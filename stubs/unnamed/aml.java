// Stand-in for AndroidX ViewPager's PagerObserver (obfuscated name): shows the pages again when the adapter's data changes.
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

public final class aml extends DataSetObserver {
    private final ViewPager pager;

    public aml(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.e();
    }
}
