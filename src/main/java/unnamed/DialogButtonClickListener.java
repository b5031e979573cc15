/*
 * Handles clicks on an ActionDialog's buttons. It forwards the click to the matching listener,
 * with -1 for positive or -2 for negative, and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class DialogButtonClickListener
    implements View.OnClickListener
{

    final ActionDialog mDialog;

    @Override
    public final void onClick(View view)
    {
        if (view == mDialog.mPositiveButton && mDialog.mPositiveListener != null)
        {
            mDialog.mPositiveListener.onClick(mDialog, -1);
        } else
        if (view == mDialog.mNegativeButton && mDialog.mNegativeListener != null)
        {
            mDialog.mNegativeListener.onClick(mDialog, -2);
        }
        // Dismissal runs even when the clicked button has no listener.
        mDialog.dismiss();
    }

    public DialogButtonClickListener(ActionDialog actiondialog)
    {
        mDialog = actiondialog;
    }
}
