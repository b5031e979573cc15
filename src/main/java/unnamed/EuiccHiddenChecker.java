/*
 * A check that finishes in one step. start reads the default eUICC card id, records whether
 * ExcludedValueFilter allows it, and calls stop immediately. stop runs the ambient-controller
 * consumer only on its first call after start, so any later stop from a caller has no effect.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.wear.ambient.AmbientMode;

import java.util.Optional;

public final class EuiccHiddenChecker extends DiagnosticCheck {
    Optional ambientController;
    /**
     * Result of the most recent start; false until start has run.
     */
    public boolean cardIdValid;
    private final TelephonyManager telephonyManager;

    public EuiccHiddenChecker(Context context, String str, Object obj) {
        super(str);
        this.ambientController = Optional.empty();
        this.telephonyManager = context.getSystemService(TelephonyManager.class);
    }

    @Override // unnamed.DiagnosticCheck
    public final void setAmbientController(AmbientMode.AmbientController ambientController) {
        this.ambientController = Optional.of(ambientController);
    }

    @Override // unnamed.DiagnosticCheck
    public final void start() {
        this.started.set(false);
        this.cardIdValid = ExcludedValueFilter.isValueAllowed(this.telephonyManager.getCardIdForDefaultEuicc());
        stop();
    }

    @Override // unnamed.DiagnosticCheck
    public final void stop() {
        if (!this.started.getAndSet(true)) {
            this.ambientController.ifPresent(new ActionConsumer(this, 16));
        }
    }
}
