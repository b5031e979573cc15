/*
 * One click listener serves several screens: kind picks the action and casts the activity to the
 * screen that kind expects, so a mismatched pair throws ClassCastException when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.wearable.diagnosticstool.login.LoginActivity;
import com.google.android.wearable.diagnosticstool.main.MainActivity;
import com.google.android.wearable.diagnosticstool.main.settings.QrCodeActivity;
import com.google.android.wearable.diagnosticstool.main.settings.ResultUploadActivity;
import com.google.android.wearable.diagnosticstool.triagecode.TriageCodesActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    private final int kind;

    public ActivityClickListener(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((LoginActivity) this.activity).startEndUserMode();
                return;
            } else if (i != 2) {
                // Kind 3 finishes the QR code screen. Any kind other than 0 to 3, such as 4 or -1,
                // falls through and returns the triage-code result.
                if (i == 3) {
                    ((QrCodeActivity) this.activity).finish();
                    return;
                }
                ((TriageCodesActivity) this.activity).returnResult();
                return;
            } else {
                // Kind 2 clears the main screen's empty state before it opens the result upload
                // screen.
                AppCompatActivity baseActivity = this.activity;
                ((MainActivity) baseActivity).setEmptyState(false);
                baseActivity.startActivity(new Intent(baseActivity, ResultUploadActivity.class));
                return;
            }
        }
        // Kind 0 hides the end-user and asp panels (visibility 4, View.INVISIBLE) and shows the ft
        // panel (0, View.VISIBLE).
        LoginActivity loginActivity = (LoginActivity) this.activity;
        loginActivity.endUserPanel.setVisibility(4);
        loginActivity.aspPanel.setVisibility(4);
        loginActivity.ftPanel.setVisibility(0);
    }
}
