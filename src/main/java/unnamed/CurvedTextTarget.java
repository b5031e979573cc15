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
		return view.f;
	}

	@Override
	public final void setTextColor(int color) {
		view.f = color;
		view.a = true;
		// postInvalidate may be called from any thread, unlike invalidate.
		view.postInvalidate();
	}

	@Override
	public final void setText(CharSequence text) {
		// Null text becomes an empty string before b() is called.
		String newText = "";
		if (text != null) {
			newText = text.toString();
		}
		view.e = newText != null ? newText : "";
		view.b();
	}
}
