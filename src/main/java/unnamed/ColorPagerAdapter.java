package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter of the display check: one full-screen page of plain colour per entry of colors.
 */
public final class ColorPagerAdapter {
    private final Context context;
    private final List colors;

    public ColorPagerAdapter(Context context, List colors) {
        this.context = context;
        this.colors = colors;
    }

    /** Called when the adapter is attached to or detached from a pager; colour pages keep no pager state. */
    public void onAttachChanged() {
    }

    public int getCount() {
        return colors.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(context);
        page.setBackgroundColor((Integer) colors.get(position));
        container.addView(page);
        return page;
    }

    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }
}
