/*
 * Keeps the holder's service Optional in step with the binding. On connect it takes the service
 * out of the binder, stores it, and passes it to a follow-up consumer. On disconnect it empties
 * the Optional again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Optional;

public final class BoundServiceConnection implements ServiceConnection {
    public final DiagnosticsServiceHolder holder;

    public BoundServiceConnection(DiagnosticsServiceHolder diagnosticsServiceHolder) {
        this.holder = diagnosticsServiceHolder;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The cast assumes the bound service returns a ProcessMonitorBinder; any other IBinder
        // throws ClassCastException.
        Optional optional = Optional.of(((ProcessMonitorBinder) service).service);
        DiagnosticsServiceHolder diagnosticsServiceHolder = this.holder;
        diagnosticsServiceHolder.service = optional;
        diagnosticsServiceHolder.service.ifPresent(new ActionConsumer(this, 15));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName name) {
        this.holder.service = Optional.empty();
    }
}
