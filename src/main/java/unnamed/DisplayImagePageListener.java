/*
 * Watches the image pager in DisplayImageActivity. Each time the last page is selected, it posts a
 * DelayedAction with code 7 to the current thread's looper, to run 1000 ms later. The scroll
 * callbacks do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.wearable.diagnosticstool.checker.display.DisplayImageActivity;

public final class DisplayImagePageListener implements OnPageChangeListener {
    public final DisplayImageActivity activity;

    public DisplayImagePageListener(DisplayImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Only the last page triggers the action. For example, with 5 pages only position 4 posts
        // it, and selecting that page again posts another one.
        if (position == activity.pager.adapter.getCount() - 1) {
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(new DelayedAction(this, 7), 1000L);
        }
    }

    @Override
    public final void onPageScrolled(float v) {
    }
}
