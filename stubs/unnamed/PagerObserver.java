// Stand-in for AndroidX ViewPager's PagerObserver: shows the pages again when the adapter's data changes.
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

public final class PagerObserver extends DataSetObserver {
    private final ViewPager pager;

    public PagerObserver(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }
}
