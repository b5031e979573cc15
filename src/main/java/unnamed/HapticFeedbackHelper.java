/*
 * Sends scroll haptics for a view. The constructor checks once whether the vibrator supports the
 * tick and click primitives, and turns off the view's own haptics when both are supported.
 * performScrollFeedback() acts only on API 30 or later with primitives. It goes through a
 * single-thread executor on API 30 and calls performHaptic() directly above that.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class HapticFeedbackHelper {
	/**
	 * The feedback constant depends on the API level, so callers get the value that matches the
	 * running release.
	 */
	public static final int SCROLL_HAPTIC_PRIMARY = Build.VERSION.SDK_INT <= 30 ? 10002 : 18;
	public static final int SCROLL_HAPTIC_SECONDARY = Build.VERSION.SDK_INT <= 30 ? 10003 : 20;
	private final View view;
	private final Vibrator vibrator;
	private final boolean hasPrimitives;
	public final ComponentHelper helper;
	public final float scrollFactor;
	public long lastScrollTime;
	public int lastScrollAmount;
	public boolean enabled = true;
	public boolean hapticEnabled = true;
	public float scrollAccumulator = 0f;
	public int scrollScale = 1;
	public boolean active = true;
	public boolean reversed = false;
	private Future pendingFeedback;
	private ExecutorService executor;

	public HapticFeedbackHelper(Context context, View view) {
		this.helper = new ComponentHelper(view, (char[]) null);
		this.view = view;

		// Below API 30 the scroll factor is fixed at 1.0.
		this.scrollFactor = Build.VERSION.SDK_INT >= 30
				? ViewConfiguration.get(context).getScaledVerticalScrollFactor()
				: 1.0f;

		this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		boolean hasPrimitives = false;
		if (Build.VERSION.SDK_INT >= 30 && vibrator != null) {
			try {
				// A RuntimeException from the vibrator is treated as no primitive support.
				hasPrimitives = vibrator.areAllPrimitivesSupported(
						VibrationEffect.Composition.PRIMITIVE_TICK,
						VibrationEffect.Composition.PRIMITIVE_CLICK);
			} catch (RuntimeException ignored) {
			}
		}

		this.hasPrimitives = hasPrimitives;
		// performHaptic() passes FLAG_IGNORE_VIEW_SETTING, so its requests still play while the
		// view's own feedback is off.
		view.setHapticFeedbackEnabled(!hasPrimitives);
	}

	public void performScrollFeedback(int feedbackType) {
		if (Build.VERSION.SDK_INT >= 30 && hasPrimitives) {
			// On API 30 feedback runs on a background thread, replacing any pending request.
			if (Build.VERSION.SDK_INT == 30) {
				if (pendingFeedback != null) {
					// Drops the previous request, interrupting it if it is running, before the new
					// one is queued.
					pendingFeedback.cancel(true);
				}

				if (executor == null) {
					// Created lazily on first use on API 30, then reused.
					executor = Executors.newSingleThreadExecutor();
				}

				pendingFeedback = executor.submit(new IndexedTask(this, feedbackType, 1));
			} else {
				performHaptic(feedbackType);
			}
		}
	}

	public void performHaptic(int type) {
		view.performHapticFeedback(type, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
	}
}
