package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.wear.ambient.AmbientModeSupport;

import com.google.android.clockwork.common.wearable.wearmaterial.time.WearTimeText;

import java.util.Calendar;

final class TimeZoneReceiver extends BroadcastReceiver {
	final ClockReceiverHolder owner;

	public TimeZoneReceiver(ClockReceiverHolder holder) {
		this.owner = holder;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// On a zone change, calendar is assigned a new Calendar in the now-current default zone before
		// updateTime() runs. TIME_TICK and TIME_SET only call updateTime().
		if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
			AmbientModeSupport.AmbientController controller = (AmbientModeSupport.AmbientController) this.owner.controller;
			((WearTimeText) controller.target).calendar = Calendar.getInstance();
			((WearTimeText) controller.target).updateTime();
		} else {
			((WearTimeText) ((AmbientModeSupport.AmbientController) this.owner.controller).target).updateTime();
		}
	}
}
