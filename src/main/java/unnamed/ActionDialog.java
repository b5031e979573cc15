/*
 * Builds a dialog from the action_dialog layout with a title, message, icon and up to two image
 * buttons, and shows only the buttons that have a listener. setButtonListener records the positive
 * or negative listener and recomputes visibility for both buttons, the spacer between them and the
 * button panel. DialogButtonClickListener reads those same listener fields when a button is
 * pressed, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;

public class ActionDialog extends Dialog
{

    public ImageView mIcon;
    protected DialogInterface.OnClickListener mNegativeListener;
    protected DialogInterface.OnClickListener mPositiveListener;
    protected TextView mTitle;
    protected TextView mMessage;
    protected ImageButton mPositiveButton;
    protected ImageButton mNegativeButton;
    protected View mButtonSpacer;
    public View mButtonPanel;
    /**
     * One listener serves both buttons and tells them apart by comparing the clicked view with
     * mPositiveButton and mNegativeButton.
     */
    private final View.OnClickListener mButtonClickListener = new DialogButtonClickListener(this);

    public ActionDialog(Context context)
    {
        this(context, null);
    }

    /**
     * The byte array is not read; every view field is looked up right after setContentView, so all
     * are set once construction ends.
     */
    public ActionDialog(Context context, byte[] abyte0)
    {
        super(context, 0);
        setContentView(R.layout.action_dialog);
        mTitle = (TextView)findViewById(android.R.id.title);
        mMessage = (TextView)findViewById(android.R.id.message);
        mIcon = (ImageView)findViewById(android.R.id.icon);
        mPositiveButton = (ImageButton)findViewById(android.R.id.button1);
        mPositiveButton.setOnClickListener(mButtonClickListener);
        mNegativeButton = (ImageButton)findViewById(android.R.id.button2);
        mNegativeButton.setOnClickListener(mButtonClickListener);
        mButtonSpacer = findViewById(R.id.spacer);
        mButtonPanel = findViewById(R.id.buttonPanel);
    }

    /**
     * Any code other than -2 sets the positive listener, so -1 and unknown codes behave alike, and
     * passing null clears that side. Example: positive set and negative null gives spacer GONE
     * (8), positive VISIBLE (0), negative GONE and panel VISIBLE; with both set the spacer becomes
     * INVISIBLE (4), which keeps its space between the buttons.
     */
    public void setButtonListener(int i, DialogInterface.OnClickListener onclicklistener)
    {
        if (i != -2)
        {
            mPositiveListener = onclicklistener;
        } else
        {
            mNegativeListener = onclicklistener;
        }
        View view = mButtonSpacer;
        boolean flag;
        if (mPositiveListener != null && mNegativeListener != null)
        {
            i = 4;
        } else
        {
            i = 8;
        }
        view.setVisibility(i);
        ImageButton button = mPositiveButton;
        if (mPositiveListener == null)
        {
            i = 8;
        } else
        {
            i = 0;
        }
        button.setVisibility(i);
        button = mNegativeButton;
        if (mNegativeListener == null)
        {
            i = 8;
        } else
        {
            i = 0;
        }
        button.setVisibility(i);
        View panel = mButtonPanel;
        // The whole button panel hides only when neither listener is set.
        if (mPositiveListener != null || mNegativeListener != null)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        if (flag)
        {
            i = 0;
        } else
        {
            i = 8;
        }
        panel.setVisibility(i);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        mTitle.getRootView().requestFocus();
    }

    public void setMessage(CharSequence charsequence)
    {
        mMessage.setText(charsequence);
        TextView message = mMessage;
        int i;
        // Only a null message hides the view; an empty but non-null text keeps it visible.
        if (charsequence == null)
        {
            i = 8;
        } else
        {
            i = 0;
        }
        message.setVisibility(i);
    }

    public final void setNegativeButton(DialogInterface.OnClickListener onclicklistener)
    {
        setButtonListener(-2, onclicklistener);
    }

    public final void setPositiveButton(DialogInterface.OnClickListener onclicklistener)
    {
        setButtonListener(-1, onclicklistener);
    }

    @Override
    public void setTitle(CharSequence charsequence)
    {
        mTitle.setText(charsequence);
    }
}
