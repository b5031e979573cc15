// Stand-in for AndroidX AppCompat AlertDialog.Builder: collects the parameters and builds a platform
// AlertDialog from them.
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

public final class AlertDialogBuilder {
    public final AlertParams params;
    private final int themeRes;

    public AlertDialogBuilder(Context context) {
        this(context, 0);
    }

    /** themeRes 0 takes the alert dialog theme of the context's theme. */
    public AlertDialogBuilder(Context context, int themeRes) {
        // AppCompat always wraps the context in the resolved dialog theme; here a 0 theme leaves
        // the context as given, and the platform builder resolves the theme in create().
        this.params = new AlertParams(themeRes == 0 ? context : new ContextThemeWrapper(context, themeRes));
        this.themeRes = themeRes;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(textRes);
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public Dialog create() {
        return new AlertDialog.Builder(params.context, themeRes)
                .setMessage(params.message)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .setView(params.view)
                .setCancelable(params.cancelable)
                .create();
    }
}
