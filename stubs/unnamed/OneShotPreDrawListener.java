// Stand-in for AndroidX OneShotPreDrawListener: runs an action once, just before the view's next draw.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs the action once before the next draw; unlike AndroidX, it is not removed if the view
 * detaches first.
 */
public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final View view;
    private final Runnable action;

    private OneShotPreDrawListener(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    public static void scheduleEnd(View view, Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new OneShotPreDrawListener(view, action));
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        action.run();
        return true;
    }
}
