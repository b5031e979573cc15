/*
 * Error callbacks for network requests from the login and result upload screens, with kind
 * choosing the branch. Kind 0 shows a message dialog. Kind 1 returns to the ft panel and then
 * shows either an error dialog or a loading dialog. Any other kind shows an upload-failure dialog.
 * In both login branches a response body, when there is one, is decoded as UTF-8 JSON only so it
 * can be logged with the status code; without a response, the error's own message is used.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import com.google.android.wearable.diagnosticstool.login.LoginActivity;
import com.google.android.wearable.diagnosticstool.main.settings.ResultUploadActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityResponseHandler implements ErrorListener {
    public final AppCompatActivity activity;
    private final int kind;

    public ActivityResponseHandler(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onError(VolleyError requestError) {
        int i = this.kind;
        if (i != 0) {
            // Any kind other than 0 and 1, for example 2, reaches this branch and expects the
            // activity to be a ResultUploadActivity.
            if (i != 1) {
                ((ResultUploadActivity) this.activity).showDialog(R.string.upload_fail_title, R.string.upload_fail_message, new DialogClickHandler(this.activity, 9));
                return;
            }
            AppCompatActivity baseActivity = this.activity;
            LoginActivity loginActivity = (LoginActivity) baseActivity;
            NetworkResponse errorResponseData = requestError.response;
            // The ft panel is shown before either outcome, so the user is back on that panel
            // whether or not the server answered.
            loginActivity.showView(loginActivity.ftPanel);
            if (errorResponseData != null) {
                String str = new String(errorResponseData.data, StandardCharsets.UTF_8);
                // The error dialog is shown before parsing, so it appears even when the body is
                // not valid JSON; a parse failure only changes what gets logged.
                loginActivity.showErrorDialog(loginActivity.getString(R.string.error_connection));
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    LoginActivity.logger.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity", "errorResponse", 553, "LoginActivity.java").log(errorResponseData.statusCode, jSONObject);
                    return;
                } catch (JSONException e) {
                    LoginActivity.logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity", "errorResponse", 555, "LoginActivity.java").log("checkErrorResponse error");
                    return;
                }
            }
            // With no response at all, a loading dialog opens. setCancelable(false) stops back
            // presses and outside taps from closing it, which leaves its extra button as the way
            // out.
            CheckerProgressDialog checkerProgressDialog = new CheckerProgressDialog(baseActivity);
            checkerProgressDialog.setMessage(loginActivity.getString(R.string.dialog_loading));
            checkerProgressDialog.setExtraButton(loginActivity.getString(R.string.retry_dialog_cancel_button), new DialogClickListener2(baseActivity, 16));
            checkerProgressDialog.setCancelable(false);
            checkerProgressDialog.getWindow().addFlags(128);
            checkerProgressDialog.show();
            LoginActivity.logger.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity", "errorResponse", 566, "LoginActivity.java").log("warning: %s", requestError.getMessage());
            return;
        }
        NetworkResponse errorResponseData2 = requestError.response;
        AppCompatActivity baseActivity2 = this.activity;
        // Kind 0 with a server response always shows the no-feature message, whatever the body
        // holds; the body is parsed only for the log.
        if (errorResponseData2 != null) {
            LoginActivity loginActivity2 = (LoginActivity) baseActivity2;
            loginActivity2.showMessageDialog(loginActivity2.getString(R.string.no_feature));
            try {
                JSONObject jSONObject2 = new JSONObject(new String(errorResponseData2.data, StandardCharsets.UTF_8));
                LoginActivity.logger.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity", "getConfigErrorResponse", 595, "LoginActivity.java").log(errorResponseData2.statusCode, jSONObject2);
                return;
            } catch (JSONException e2) {
                LoginActivity.logger.atSevere().withCause(e2).withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity", "getConfigErrorResponse", 597, "LoginActivity.java").log("getConfigErrorResponse error");
                return;
            }
        }
        // With no response, the dialog shows the error's own message, which can be null because
        // Throwable.getMessage may return null.
        String message = requestError.getMessage();
        AppCompatActivity baseActivity3 = this.activity;
        ((LoginActivity) baseActivity3).showMessageDialog(message);
        LoginActivity.logger.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity", "getConfigErrorResponse", 601, "LoginActivity.java").log("warning: %s", requestError.getMessage());
    }
}
