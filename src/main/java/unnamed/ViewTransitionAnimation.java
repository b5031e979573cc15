/*
 * Wraps one animation in an AnimationSet and ends the parent's view transition for the child once
 * animating is over. getTransformation records each drawn frame and keeps returning true until the
 * transition has ended. run(), posted to the parent, reposts itself while the animation runs and
 * frames keep arriving.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

final class ViewTransitionAnimation extends AnimationSet implements Runnable {
  private boolean animationEnded;
  private final View child;
  private final ViewGroup parent;
  private boolean redrawRequested;
  private boolean transitionEnded;

  public ViewTransitionAnimation(final Animation animation, final ViewGroup parent, final View child) {
    super(false);
    this.redrawRequested = true;
    super.addAnimation(animation);
    this.parent = parent;
    this.child = child;
    parent.post(this);
  }

  @Override
  public final boolean getTransformation(final long n, final Transformation transformation) {
    this.redrawRequested = true;
    // When the wrapped animation reports it is done, the end is scheduled once, and this frame
    // still reports true.
    if (!this.animationEnded) {
      if (!super.getTransformation(n, transformation)) {
        this.animationEnded = true;
        OneShotPreDrawListener.scheduleEnd(this.parent, this);
      }
      return true;
    }
    return !this.transitionEnded;
  }

  @Override
  public final boolean getTransformation(final long n, final Transformation transformation, final float n2) {
    this.redrawRequested = true;
    if (!this.animationEnded) {
      if (!super.getTransformation(n, transformation, n2)) {
        this.animationEnded = true;
        OneShotPreDrawListener.scheduleEnd(this.parent, this);
      }
      return true;
    }
    return !this.transitionEnded;
  }

  @Override
  public final void run() {
    // If no frame was drawn since the last post, the transition ends now even though the animation
    // has not finished.
    if (!this.animationEnded && this.redrawRequested) {
      this.redrawRequested = false;
      this.parent.post(this);
      return;
    }
    this.parent.endViewTransition(this.child);
    this.transitionEnded = true;
  }
}
