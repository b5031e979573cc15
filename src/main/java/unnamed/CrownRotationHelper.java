/*
 * Holds the state of one crown-rotation check for a view. The constructor makes the view focusable
 * and attaches a CrownRotationListener, which reads and updates these fields on each rotary event.
 * start resets the running rotation and the direction-filtered total, reloads the threshold and
 * takes focus. Events count only while listening is true, and stop clears it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class CrownRotationHelper {
    float accumulated;
    public final Context context;
    public final RotationTarget listener;
    public float rotation;
    public boolean listening;
    /**
     * 0 counts only positive rotation toward the threshold and 1 only negative; any other value
     * counts nothing.
     */
    public int direction;
    public float threshold;
    public final View view;

    public CrownRotationHelper(Context context, View view, RotationTarget listener) {
        super();
        this.accumulated = 0f;
        this.rotation = 0f;
        this.listening = false;
        this.direction = 0;
        // One full turn in degrees until start replaces it with RotationUtils.getThreshold().
        this.threshold = 360.0f;
        this.context = context;
        this.view = view;
        this.listener = listener;
        view.setFocusable(true);
        this.view.setFocusableInTouchMode(true);
        CrownRotationListener motionListener = new CrownRotationListener(this);
        this.view.setOnGenericMotionListener(motionListener);
        return;
    }

    public final void start(int direction) {
        this.direction = direction;
        this.rotation = 0f;
        this.accumulated = 0f;
        this.threshold = RotationUtils.getThreshold();
        // Rotary scroll events go to the focused view, so the view must hold focus for the
        // listener to receive them.
        this.view.requestFocus();
        this.listening = true;
        return;
    }

    public final void stop() {
        this.listening = false;
        return;
    }
}
