/*
 * Adapts a CurvedTextView to TextTarget by writing the view's fields directly and asking it to
 * redraw.
 */
package unnamed;

import android.view.View;

import androidx.wear.widget.CurvedTextView;

public final class CurvedTextTarget implements TextTarget {
	private final CurvedTextView view;

	public CurvedTextTarget(CurvedTextView view) {
		this.view = view;
	}

	@Override
	public final View getView() {
		return view;
	}

	@Override
	public final int getTextColor() {
		return view.textColor;
	}

	@Override
	public final void setTextColor(int color) {
		view.textColor = color;
		// The view is told its color changed, and postInvalidate() may be called from any thread.
		view.textColorChanged = true;
		view.postInvalidate();
	}

	@Override
	public final void setText(CharSequence text) {
		// Null text becomes an empty string before doRedraw() is called.
		String newText = "";
		if (text != null) {
			newText = text.toString();
		}
		view.text = newText != null ? newText : "";
		view.doRedraw();
	}
}
