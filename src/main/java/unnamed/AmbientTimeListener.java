package unnamed;

import android.animation.TimeAnimator;

import androidx.wear.ambient.AmbientModeSupport;

public final class AmbientTimeListener implements TimeAnimator.TimeListener {
	public final AmbientTouchController owner;

	public AmbientTimeListener(AmbientTouchController owner) {
		this.owner = owner;
	}

	@Override
	public final void onTimeUpdate(TimeAnimator animation, long tick, long frame) {
		AmbientTouchController owner = this.owner;
		// Acts at most once per 60 ms of animator time. It calls stepUp() while held and stepDown()
		// while only pressed, and a false result stops the owner.
		if (tick - owner.lastFrameTime > 60) {
			owner.lastFrameTime = tick;
			AmbientModeSupport.AmbientController controller = owner.controller;
			if (controller != null) {
				boolean active;
				if (!owner.held) {
					if (!owner.pressed) {
						return;
					}
					active = controller.stepDown();
				} else {
					active = controller.stepUp();
				}
				if (!active) {
					owner.stop();
				}
			}
		}
	}
}
