/*
 * Adapts a plain TextView to TextTarget by forwarding each call.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewTarget implements TextTarget {
	private final TextView textView;

	public TextViewTarget(TextView textView) {
		this.textView = textView;
	}

	@Override
	public final View getView() {
		return this.textView;
	}

	@Override
	public final int getTextColor() {
		// Returns the color shown for the view's current state, not the whole color list.
		return this.textView.getCurrentTextColor();
	}

	@Override
	public final void setTextColor(int color) {
		this.textView.setTextColor(color);
	}

	@Override
	public final void setText(CharSequence text) {
		this.textView.setText(text);
	}
}
