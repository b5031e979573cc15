/*
 * When onDismissed fires, steps back through the login panels. From the asp panel it goes to the
 * end-user panel. From the ft panel it goes to the asp or end-user panel, depending on
 * DeviceConfig.isAspMode. Otherwise it sends the task to the back.
 */
package unnamed;

import android.view.View;

import androidx.wear.ambient.AmbientMode$AmbientCallback;

import com.google.android.wearable.diagnosticstool.login.LoginActivity;

public final class LoginAmbientCallback extends AmbientMode$AmbientCallback {
    final LoginActivity activity;

    public LoginAmbientCallback(LoginActivity loginActivity) {
        super(null);
        this.activity = loginActivity;
    }

    @Override // androidx.wear.ambient.AmbientMode$AmbientCallback
    public final void onDismissed() {
        LoginActivity loginActivity = this.activity;
        if (loginActivity.aspPanel.getVisibility() == View.VISIBLE) {
            loginActivity.showEndUserPanel();
        } else if (loginActivity.ftPanel.getVisibility() == View.VISIBLE) {
            if (DeviceConfig.isAspMode()) {
                loginActivity.showAspPanel();
            } else {
                loginActivity.showEndUserPanel();
            }
        } else {
            loginActivity.moveTaskToBack(true);
        }
    }
}
