/*
 * Finds the first input device with a rotary encoder and picks a scroll source level from it. The
 * level is 1 with no such device, and 3 on API 30 or 33 when the system declares rotary fling.
 * Otherwise it is 2 when a fling velocity lookup returns a real value, else 1.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.InputDevice;
import android.view.ViewConfiguration;

import androidx.wear.ambient.AmbientModeSupport;

public final class RotaryScrollSetup {
	public final AmbientModeSupport.AmbientController controller;
	public final int scrollSource;
	public final VelocityTracker velocityTracker;
	public boolean rotaryEnabled;
	public float flingScaleY;
	public float flingScaleX;

	public RotaryScrollSetup(Context context, AmbientModeSupport.AmbientController controller) {
		VelocityTracker velocityTracker = new VelocityTracker();
		int deviceId = -1;

		for (int deviceIdCandidate : InputDevice.getDeviceIds()) {
			InputDevice device = InputDevice.getDevice(deviceIdCandidate);
			if (device != null && device.supportsSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
				deviceId = deviceIdCandidate;
				break;
			}
		}

		int scrollSource = 1;
		if (deviceId != -1) {
			if (Build.VERSION.SDK_INT != 30 && Build.VERSION.SDK_INT != 33
					|| !context.getPackageManager().hasSystemFeature("android.software.rotary_encoder_fling")) {
				int flingVelocity = ReflectionUtil.getFlingVelocity(
						context,
						ViewConfiguration.get(context),
						deviceId,
						26,
						InputDevice.SOURCE_ROTARY_ENCODER);
				// Integer.MAX_VALUE from the lookup means there is no usable fling velocity, so
				// the source stays 1.
				if (flingVelocity != Integer.MAX_VALUE) {
					scrollSource = 2;
				}
			} else {
				scrollSource = 3;
			}
		}

		// rotaryEnabled and both fling scales keep their defaults of false and 0 here.
		this.controller = controller;
		this.velocityTracker = velocityTracker;
		this.scrollSource = scrollSource;
	}
}
