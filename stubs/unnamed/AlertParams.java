// Stand-in for AndroidX AppCompat AlertController.AlertParams: what an AlertDialogBuilder has been given.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertParams {
    public final Context context;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public View view;
    public boolean cancelable = true;

    AlertParams(Context context) {
        this.context = context;
    }
}
