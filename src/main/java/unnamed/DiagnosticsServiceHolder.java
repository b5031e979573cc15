/*
 * Holds the context and model, the helpers built from them, and the connected service. The
 * connection object writes into service, so it must be the ServiceConnection used when binding for
 * service to ever fill in.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.Optional;

public final class DiagnosticsServiceHolder {
    public final ComponentHelper componentHelper;
    public final Context context;
    public Optional activity;
    public Optional resultTracker;
    public final DiagnosticModel model;
    /**
     * Built with this holder so that its callbacks can write service back into it.
     */
    public final ServiceConnection connection = new BoundServiceConnection(this);
    public final HiddenCheckController hiddenCheckController;
    /**
     * Empty until the service connects. activity and resultTracker start as null, not as
     * empty.
     */
    public Optional service = Optional.empty();

    public DiagnosticsServiceHolder(Context context, DiagnosticModel diagnosticModel) {
        this.context = context;
        this.model = diagnosticModel;
        this.componentHelper = new ComponentHelper(context, diagnosticModel);
        this.hiddenCheckController = new HiddenCheckController(context, this.componentHelper);
    }
}
