/*
 * Error listener that only logs the request error at severe level, with the error attached as
 * cause; it neither tells the user nor retries.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;

public final class ServerErrorLogger implements ErrorListener {
    @Override
    public final void onError(VolleyError requestError) {
        DiagnosticsToolApplication.logger.atSevere().withCause(requestError).withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication", "getServerErrorListener", 642, "DiagnosticsToolApplication.java").log("Response Error: %s", requestError);
    }
}
