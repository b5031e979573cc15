package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class BatteryReceiverRegistrar implements abp {
    private final Context context;
    private final BroadcastReceiver receiver;

    public BatteryReceiverRegistrar(Context context, acb lifecycleOwner, BroadcastReceiver batteryReceiver) {
        this.context = context;
        this.receiver = batteryReceiver;
        lifecycleOwner.getLifecycle().a(this);
    }

    @Override
    public final void onCreate(acb lifecycleOwner) {
    }

    @Override
    public final void onDestroy(acb lifecycleOwner) {
    }

    @Override
    public final void onPause(acb lifecycleOwner) {
        this.context.unregisterReceiver(this.receiver);
    }

    @Override
    public final void onResume(acb lifecycleOwner) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        this.context.registerReceiver(this.receiver, intentFilter);
    }

    @Override
    public final void onStart(acb lifecycleOwner) {
    }

    @Override
    public final void onStop(acb lifecycleOwner) {
    }
}
