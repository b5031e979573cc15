package unnamed;

import com.google.android.wearable.diagnosticstool.checker.wifi.WiFiCheckerActivity;

public final class CallbackTarget implements OutcomeCallback {
    private final int kind;
    public final Object target;

    public CallbackTarget(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void onResult(String s) {
        // Kind 0 needs a WiFiCheckerActivity target and any other kind a MutableLiveData. A mismatch
        // throws ClassCastException.
        if (kind != 0) {
            ((MutableLiveData) target).setValue(s);
        } else {
            ((WiFiCheckerActivity) target).downloadStatus = s;
        }
    }
}
