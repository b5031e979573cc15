/*
 * Fans each touch event out to a list of TouchDelegates after the base handling with empty bounds.
 * It reports the event handled if any of them handled it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;

public final class DelegatingTouchDelegate extends TouchDelegate {
	public final ArrayList delegates;

	public DelegatingTouchDelegate(View view) {
		super(new Rect(), view);
		this.delegates = new ArrayList();
	}

	public void addDelegate(TouchDelegate delegate) {
		this.delegates.add(delegate);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		ArrayList delegates = this.delegates;
		boolean handled = super.onTouchEvent(event);
		float x = event.getX();
		float y = event.getY();
		int size = delegates.size();
		for (int i = 0; i < size; i++) {
			handled |= ((TouchDelegate) delegates.get(i)).onTouchEvent(event);
			// A delegate may shift the event into its own coordinates, so the original point is
			// restored before the next delegate sees it.
			event.setLocation(x, y);
		}
		return handled;
	}
}
