// Stand-in for BottomSheetBehavior's settling tracker: posts the settle step (TaskRunnable 16) until the sheet settles.
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SettlingTracker {
    public final BottomSheetBehavior behavior;
    private final View sheet;
    private final Runnable step = new TaskRunnable(this, 16);
    public boolean posted;
    public int targetState;

    public SettlingTracker(BottomSheetBehavior behavior, View sheet) {
        this.behavior = behavior;
        this.sheet = sheet;
    }

    /**
     * Always posts, unlike Material's tracker, which returns early when it has no sheet view.
     */
    public void settleTo(int state) {
        targetState = state;
        if (!posted) {
            posted = true;
            sheet.postOnAnimation(step);
        }
    }
}
