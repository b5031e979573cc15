/*
 * Sets a view's visibility once an animation ends, so the change waits until the animation has
 * run. It also fires after a cancel, because Android calls onAnimationEnd in that case too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityOnAnimationEnd extends AnimatorListenerAdapter {
    final View view;
    final int visibility;

    public VisibilityOnAnimationEnd(View view, int i) {
        this.view = view;
        this.visibility = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        this.view.setVisibility(this.visibility);
    }
}
