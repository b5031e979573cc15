/*
 * Turns a long press on one of the controller's buttons into repeat stepping. Mode 0 sets pressed,
 * any other mode sets held, and updateTimer() then starts the timer.
 */
package unnamed;

import android.view.View;

public final class AmbientLongClickListener implements View.OnLongClickListener {
	private final int mode;
	public final AmbientTouchController target;

	public AmbientLongClickListener(AmbientTouchController target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final boolean onLongClick(View v) {
		switch (mode) {
			case 0: {
				AmbientTouchController controller = target;
				// Flags change only while the controller is active, but the long click is consumed
				// either way.
				if (controller.active) {
					controller.pressed = true;
					controller.updateTimer();
				}
				return true;
			}
			default: {
				AmbientTouchController controller = target;
				if (controller.active) {
					controller.held = true;
					controller.updateTimer();
				}
				return true;
			}
		}
	}
}
