/*
 * Dialog listener whose onClick has no effect, for buttons that need a listener but no action; the
 * kind value makes no difference.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    private final int kind;

    public NoOpDialogClickListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
