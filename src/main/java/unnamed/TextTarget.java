/*
 * A common text surface, so callers can drive a TextView or a CurvedTextView the same way.
 */
package unnamed;

import android.view.View;

public interface TextTarget {
	View getView();

	int getTextColor();

	void setTextColor(int color);

	void setText(CharSequence text);
}
