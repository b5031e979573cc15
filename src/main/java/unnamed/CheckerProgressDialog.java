/*
 * Stepper-style dialog with a title, a message, an optional progress bar and up to four buttons.
 * The back and next image buttons form one group, and the neutral and extra text buttons form
 * another. Listeners are stored under button codes -1, -2, -4 and -5. Each store recomputes which
 * buttons and rows are visible, so a button shows only once it has a listener. All four buttons
 * share one click listener built in the constructor.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class CheckerProgressDialog
        extends ActionDialog {
    private final TextView textView;
    private final TextView messageView;
    final ProgressBar progressBar;
    private final TextView progressText;
    public final ImageButton backButton;
    public final ImageButton nextButton;
    private final View topRow;
    private final View bottomRow;
    public final Button neutralButton;
    public final Button extraButton;
    private final View secondRow;
    private final View thirdRow;
    public DialogInterface.OnClickListener neutralListener;
    public DialogInterface.OnClickListener negativeListener2;
    private final View.OnClickListener clickListener;
    public DialogInterface.OnClickListener extraListener;
    public DialogInterface.OnClickListener positiveListener2;

    public CheckerProgressDialog(Context context) {
        super(context, null);
        // ClickListener mode 14 is shared by all four buttons, so it is created before any view is
        // looked up and bound.
        this.clickListener = new ClickListener(this, 14);
        this.setContentView(R.layout.alert_dialog_stepper);
        this.textView = (TextView) this.findViewById(android.R.id.title);
        this.messageView = (TextView) this.findViewById(android.R.id.message);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progress_horizontal);
        this.progressText = (TextView) this.findViewById(R.id.progress_message);
        // button1 is the back button and button2 the next button; setButtonListener shows them for
        // the -1 and -2 listeners respectively.
        this.backButton = (ImageButton) this.findViewById(android.R.id.button1);
        this.backButton.setOnClickListener(this.clickListener);
        this.nextButton = (ImageButton) this.findViewById(android.R.id.button2);
        this.nextButton.setOnClickListener(this.clickListener);
        this.topRow = this.findViewById(R.id.top_row);
        this.bottomRow = this.findViewById(R.id.bottom_row);
        this.neutralButton = (Button) this.findViewById(R.id.button_neutral);
        this.neutralButton.setOnClickListener(this.clickListener);
        this.extraButton = (Button) this.findViewById(R.id.button_extra);
        this.extraButton.setOnClickListener(this.clickListener);
        this.secondRow = this.findViewById(R.id.second_row);
        this.thirdRow = this.findViewById(R.id.third_row);
    }

    /**
     * Stored under code -5; the switch in setButtonListener has no case for -3, which would return
     * without storing anything.
     */
    public final void setNeutralButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        this.neutralButton.setText(charSequence);
        this.setButtonListener(-5, onClickListener);
    }

    @Override
    public final void setButtonListener(int which, DialogInterface.OnClickListener listener) {
        DialogInterface.OnClickListener neutralListener;
        // Codes other than -1, -2, -4 and -5 return before any visibility changes.
        switch (which) {
            case -1:
                this.positiveListener2 = listener;
                break;
            case -2:
                this.negativeListener2 = listener;
                break;
            case -4:
                this.extraListener = listener;
                break;
            case -5:
                this.neutralListener = listener;
                break;
            default:
                return;
        }
        // Visibility values follow View: 0 VISIBLE, 4 INVISIBLE, 8 GONE. topRow is INVISIBLE,
        // keeping its space, only when both back and next have listeners, and GONE otherwise.
        // Example: only -1 set gives topRow GONE, back VISIBLE, next GONE and bottomRow VISIBLE.
        int i2 = this.positiveListener2 == null || this.negativeListener2 == null ? 8 : 4;
        this.topRow.setVisibility(i2);
        int i3 = this.positiveListener2 == null ? 8 : 0;
        this.backButton.setVisibility(i3);
        if (this.negativeListener2 == null) {
            i2 = 8;
        } else {
            i2 = 0;
        }
        this.nextButton.setVisibility(i2);
        // bottomRow shows when either of the back or next listeners is set.
        if (this.positiveListener2 == null && (this.negativeListener2 == null)) {
            i2 = 8;
        } else {
            i2 = 0;
        }
        this.bottomRow.setVisibility(i2);
        // Same scheme for the second pair: secondRow is INVISIBLE only when both extra and neutral
        // are set, and thirdRow shows if either is set. Example: only a neutral listener shows
        // neutralButton and thirdRow and hides extraButton and secondRow.
        int i4 = this.extraListener == null || this.neutralListener == null ? 8 : 4;
        this.secondRow.setVisibility(i4);
        neutralListener = this.extraListener;
        if (neutralListener == null) {
            i3 = 8;
        } else {
            i3 = 0;
        }
        this.extraButton.setVisibility(i3);
        neutralListener = this.neutralListener;
        if (neutralListener == null) {
            i3 = 8;
        } else {
            i3 = 0;
        }
        this.neutralButton.setVisibility(i3);
        int i5 = this.extraListener != null || this.neutralListener != null ? 0 : 8;
        this.thirdRow.setVisibility(i5);
    }

    public final void setExtraButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        this.extraButton.setText(charSequence);
        this.setButtonListener(-4, onClickListener);
    }

    @Override
    public final void setMessage(CharSequence charSequence) {
        this.messageView.setText(charSequence);
        // A null message hides the view entirely (GONE) instead of leaving an empty line.
        this.messageView.setVisibility(charSequence == null ? 8 : 0);
    }

    /**
     * The bar and its text stay hidden until this is called, and nothing in this class hides them
     * again afterwards.
     */
    public final void showProgress(int progress, int max, CharSequence charSequence) {
        this.progressBar.setVisibility(0);
        this.progressBar.setMax(max);
        this.progressBar.setProgress(progress);
        this.progressText.setVisibility(0);
        this.progressText.setText(charSequence);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.textView.getRootView().requestFocus();
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.textView.setText(charSequence);
    }
}
