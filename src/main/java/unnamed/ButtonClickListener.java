/*
 * A click hides the given button and then has the NFC checker activity check whether NFC is on.
 */
package unnamed;

import android.view.View;

import com.google.android.wearable.diagnosticstool.checker.nfcdetect.NfcCheckerActivity;

/** A start button that hides itself when clicked; kind 4 starts the NFC check. */
public final class ButtonClickListener implements View.OnClickListener {
    private final Object target;
    private final View button;
    private final int kind;

    public ButtonClickListener(Object target, View button, int kind) {
        this.target = target;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 4 exists; any other kind fails when clicked, not when the listener is built.
        if (kind != 4) {
            throw new IllegalArgumentException("kind " + kind);
        }
        button.setVisibility(View.GONE);
        ((NfcCheckerActivity) target).checkNfcEnabled();
    }
}
