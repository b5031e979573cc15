/*
 * Holds either a CheckedTextView or a TimeSettingsObserver in one untyped field, chosen by the
 * constructor. For a CheckedTextView, loadAttributes() obtains the styled attributes and hands
 * them to ViewHelper. It then sets the check mark drawable, tint list and tint mode, and recycles
 * the array even if a step throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.wear.ambient.AmbientModeSupport;

public final class CheckedTextViewHelper {
	/**
	 * The CheckedTextView methods cast this field, so they only work after the CheckedTextView
	 * constructor.
	 */
	public final Object view;
	public boolean tintApplied;

	public CheckedTextViewHelper(CheckedTextView view) {
		this.view = view;
	}

	public void refreshCheckMark() {
		((CheckedTextView) this.view).getCheckMarkDrawable();
	}

	public void loadAttributes(AttributeSet attrs) {
		CheckedTextView view = (CheckedTextView) this.view;
		Context context = view.getContext();
		int[] styleable = Styleables.CHECKED_TEXT_VIEW;
		TintTypedArray attributes = TintTypedArray.obtain(context, attrs, styleable, 2130968864, 0);
		ViewHelper.saveAttributeData((View) this.view, view.getContext(), styleable, attrs, attributes.array, 2130968864, 0);

		try {
			// Attribute 0 is the fallback when attribute 1 is missing or its drawable fails to load.
			boolean checkMarkSet = false;
			if (attributes.hasValue(1)) {
				int usageResId = attributes.getResourceId(1, 0);
				if (usageResId != 0) {
					try {
						Drawable checkMarkDrawable = AppCompatResources.getDrawable(view.getContext(), usageResId);
						view.setCheckMarkDrawable(checkMarkDrawable);
						checkMarkSet = true;
					} catch (Resources.NotFoundException e) {
					}
				}
			}
			if (!checkMarkSet && attributes.hasValue(0)) {
				int usageResId = attributes.getResourceId(0, 0);
				if (usageResId != 0) {
					// Unlike attribute 1, a NotFoundException here is not caught; it propagates
					// once finally has recycled the array.
					Drawable checkMarkDrawable = AppCompatResources.getDrawable(view.getContext(), usageResId);
					view.setCheckMarkDrawable(checkMarkDrawable);
				}
			}
			// The tint list and tint mode are applied whichever drawable was chosen, or when no
			// drawable was set.
			if (attributes.hasValue(2)) {
				ColorStateList checkMarkTintList = attributes.getColorStateList(2);
				view.setCheckMarkTintList(checkMarkTintList);
			}
			if (attributes.hasValue(3)) {
				int mode = attributes.getInt(3, -1);
				PorterDuff.Mode checkMarkTintMode = DrawableUtils.parseTintMode(mode, null);
				view.setCheckMarkTintMode(checkMarkTintMode);
			}
		} finally {
			// Runs even when loading throws, so the TypedArray is always released.
			attributes.recycle();
		}
	}

	/**
	 * Alternate form that wraps a content observer, which forwards settings changes to the
	 * controller's time text; the CheckedTextView methods must not be called on it.
	 */
	public CheckedTextViewHelper(Handler handler, AmbientModeSupport.AmbientController owner) {
		this.view = new TimeSettingsObserver(handler, owner);
	}
}
