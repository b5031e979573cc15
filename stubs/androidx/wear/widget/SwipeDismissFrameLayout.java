// Stand-in for AndroidX Wear's SwipeDismissFrameLayout: a left-to-right swipe, or once enableBackKeyDismissal() was
// called the Back key, dismisses it and calls its callbacks.
package androidx.wear.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.wear.ambient.AmbientMode$AmbientCallback;

import java.util.ArrayList;

public class SwipeDismissFrameLayout extends FrameLayout {
    /** Part of the width a swipe must cover to dismiss. */
    private static final float DISMISS_RATIO = 0.33f;
    private final ArrayList<AmbientMode$AmbientCallback> callbacks = new ArrayList<>();
    private final int slop;
    private float downX;
    private float downY;

    public SwipeDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Lets the Back key dismiss the layout too. */
    public void enableBackKeyDismissal() {
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener((view, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
    }

    public void addCallback(AmbientMode$AmbientCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        float dx = event.getX() - downX;
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > slop && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() - downX > getWidth() * DISMISS_RATIO) {
            dismiss();
        }
        return true;
    }

    /**
     * Unlike AndroidX, whose callbacks also get onSwipeStarted and onSwipeCanceled and the layout
     * itself, and which also dismisses on a fast fling, this stub only calls onDismissed() after a
     * release past a third of the width.
     */
    private void dismiss() {
        for (AmbientMode$AmbientCallback callback : new ArrayList<>(callbacks)) {
            callback.onDismissed();
        }
    }
}
