/*
 * Applies a typeface to the target of an AmbientController unless paused. The target is asked to
 * react only when updateTypeface() reports a change. Other constructors reuse the two untyped
 * fields for int arrays, or for a plain object and a list.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.wear.ambient.AmbientModeSupport;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class FontApplier {
	public final Object typeface;
	public final Object controller;
	public boolean paused;

	public FontApplier() {
		// No-argument construction always throws a NullPointerException.
		throw null;
	}

	// Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme attribute.
	public static final boolean hasResolvedValue(TypedArray array, int index) {
		return array.hasValue(index) && array.getType(index) != 2;
	}

	public FontApplier(AmbientModeSupport.AmbientController controller, Typeface typeface) {
		this.typeface = typeface;
		this.controller = controller;
	}

	public FontApplier(int[] values) {
		paused = false;
		this.typeface = values;
		this.controller = new int[12];
	}

	public FontApplier(Executor executor) {
		this.typeface = new Object();
		this.controller = new ArrayList<>();
	}

	public final void applyTypeface(Typeface typeface) {
		if (!paused) {
			// Requires the AmbientController constructor; with any other form this cast fails.
			TypefaceTarget context = (TypefaceTarget) ((AmbientModeSupport.AmbientController) controller).target;
			if (context.updateTypeface(typeface)) {
				context.onTypefaceChanged();
			}
		}
	}

	public void refresh() {
		applyTypeface((Typeface) typeface);
	}

	public void pause() {
		paused = true;
	}
}
