// Stand-in for AndroidX Wear's WearableRecyclerView: the support RecyclerView stand-in, used on the watch's screens.
package androidx.wear.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class WearableRecyclerView extends RecyclerView {
    public WearableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
