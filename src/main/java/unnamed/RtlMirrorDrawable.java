/*
 * Draws the wrapped drawable mirrored horizontally whenever the layout direction is not
 * left-to-right.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.view.View;

public final class RtlMirrorDrawable extends DrawableWrapper {
	public RtlMirrorDrawable(Drawable mirroredDrawable) {
		super(mirroredDrawable);
	}

	@Override
	public final void draw(Canvas canvas) {
		if (getLayoutDirection() != View.LAYOUT_DIRECTION_LTR) {
			int checkpoint = canvas.save();
			// Scaling by -1 about the center X of the bounds flips the drawing in place;
			// restoreToCount then undoes the flip.
			canvas.scale(-1.0f, 1.0f, getBounds().centerX(), 0.0f);
			super.draw(canvas);
			canvas.restoreToCount(checkpoint);
		} else {
			super.draw(canvas);
		}
	}
}
