/*
 * Gives a view a rounded-rectangle outline that covers its full current size, with a fixed corner
 * radius in pixels.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
	final int radius;

	public RoundRectOutlineProvider(int radius) {
		this.radius = radius;
	}

	@Override
	public final void getOutline(View view, Outline outline) {
		int radius = this.radius;
		outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
	}
}
