/*
 * Reacts to content changes by refreshing the time text that an AmbientController holds. Callbacks
 * are delivered on the handler passed to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import androidx.wear.ambient.AmbientModeSupport;

import com.google.android.clockwork.common.wearable.wearmaterial.time.WearTimeText;

final class TimeSettingsObserver extends ContentObserver {
	final AmbientModeSupport.AmbientController controller;

	public TimeSettingsObserver(Handler handler, AmbientModeSupport.AmbientController owner) {
		super(handler);
		this.controller = owner;
	}

	@Override
	public final void onChange(boolean selfChange) {
		// Every change calls updateTimeFormat() then updateTime() on the controller's target, whatever the selfChange
		// value.
		super.onChange(selfChange);
		// The controller's target must be a WearTimeText, or this cast throws.
		WearTimeText wearTimeText = (WearTimeText) this.controller.target;
		wearTimeText.updateTimeFormat();
		wearTimeText.updateTime();
	}
}
