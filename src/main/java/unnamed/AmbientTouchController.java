/*
 * Drives repeated up and down steps while a button is held down. Long clicks set held or pressed,
 * releases clear them, and a TimeAnimator whose listener calls stepUp() or stepDown() runs only
 * while active is true and one of those flags is set.
 */
package unnamed;

import android.animation.TimeAnimator;
import android.view.View;

import androidx.wear.ambient.AmbientModeSupport;

public final class AmbientTouchController {
	private final TimeAnimator timer;
	public boolean held;
	public boolean pressed;
	public boolean active;
	public long lastFrameTime;
	public AmbientModeSupport.AmbientController controller;

	public AmbientTouchController(View up, View down) {
		this.timer = new TimeAnimator();
		this.timer.setTimeListener(new AmbientTimeListener(this));
		up.setOnClickListener(new ClickListener(this, 8, null));
		up.setOnLongClickListener(new AmbientLongClickListener(this, 1));
		up.setOnTouchListener(new PatternTouchListener(this, 0));
		down.setOnClickListener(new ClickListener(this, 9, null));
		down.setOnLongClickListener(new AmbientLongClickListener(this, 0));
		down.setOnTouchListener(new PatternTouchListener(this, 2));
	}

	public void stop() {
		held = false;
		pressed = false;
		TimeAnimator timer = this.timer;
		if (timer.isStarted()) {
			timer.cancel();
		}
	}

	public void updateTimer() {
		if (active) {
			if (held || pressed) {
				// Animator time restarts from zero on start(), so a stale timestamp would hold
				// back the first step.
				lastFrameTime = 0L;
				timer.start();
			} else {
				timer.cancel();
			}
		}
	}
}
