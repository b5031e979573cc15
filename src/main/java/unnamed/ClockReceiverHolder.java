/*
 * Groups loosely related payloads in untyped fields, chosen by the constructor. The
 * AmbientController form builds an IntentFilter for time tick, time set and time zone changes. It
 * also builds a TimeZoneReceiver that reads the controller back from this holder.
 */
package unnamed;

import android.content.IntentFilter;

import androidx.wear.ambient.AmbientModeSupport;

import java.util.concurrent.locks.ReentrantLock;

public final class ClockReceiverHolder {
	public final Object filter;
	public final Object controller;
	public final Object lock;
	public boolean registered = false;

	public ClockReceiverHolder(SourceHandle source) {
		this.controller = null;
		this.lock = null;
		this.filter = source;
	}

	public boolean hasNoFilter() {
		return this.filter == null;
	}

	/**
	 * filter stays null here, so hasNoFilter() returns true.
	 */
	public ClockReceiverHolder(Object context, CallbackHandle callback) {
		this.controller = context;
		this.lock = callback;
		this.filter = null;
	}

	/**
	 * Parallel seven-slot long and boolean arrays in filter and controller, with a ReentrantLock
	 * in lock.
	 */
	public ClockReceiverHolder() {
		this.lock = new ReentrantLock();
		this.filter = new long[7];
		this.controller = new boolean[7];
	}

	public ClockReceiverHolder(AmbientModeSupport.AmbientController controller) {
		this.controller = controller;
		this.filter = new IntentFilter();
		((IntentFilter) this.filter).addAction("android.intent.action.TIME_TICK");
		((IntentFilter) this.filter).addAction("android.intent.action.TIME_SET");
		((IntentFilter) this.filter).addAction("android.intent.action.TIMEZONE_CHANGED");
		// The receiver keeps this holder and reads its controller again on each broadcast.
		this.lock = new TimeZoneReceiver(this);
	}
}
