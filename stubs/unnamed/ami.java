// Stand-in for AndroidX ViewPager.LayoutParams (obfuscated name): a pager child fills the pager; a marks a decor view.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ami extends ViewGroup.LayoutParams {
    public boolean a;

    public ami() {
        super(MATCH_PARENT, MATCH_PARENT);
    }

    public ami(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
