/*
 * Keeps a given BroadcastReceiver registered for battery-changed broadcasts only while the
 * lifecycle owner is resumed. It observes that lifecycle from construction onward.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class BatteryReceiverRegistrar implements DefaultLifecycleObserver {
    private final Context context;
    private final BroadcastReceiver receiver;

    public BatteryReceiverRegistrar(Context context, LifecycleOwner lifecycleOwner, BroadcastReceiver batteryReceiver) {
        this.context = context;
        this.receiver = batteryReceiver;
        // Observation starts in the constructor, so the next onResume registers the receiver.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        // Undoes the registration made by the preceding onResume. Unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        this.context.unregisterReceiver(this.receiver);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        // Because this broadcast is sticky, the receiver gets the latest battery state soon after
        // registering.
        this.context.registerReceiver(this.receiver, intentFilter);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }
}
