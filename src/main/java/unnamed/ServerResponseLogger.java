/*
 * Success listener that only logs the response at fine level; the %s format uses the response's
 * toString.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;

public final class ServerResponseLogger implements SuccessListener {
    @Override
    public final void onSuccess(Object response) {
        DiagnosticsToolApplication.logger.atFine().withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication", "getServerResponseListener", 629, "DiagnosticsToolApplication.java").log("Response: %s", response);
    }
}
