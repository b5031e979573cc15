/*
 * Success callbacks for the login and result upload screens' requests, with kind choosing the
 * branch. Kind 0 takes a configuration response: it stores product specs globally, applies feature
 * configs, and opens the main screen. Kind 1 checks a password response and either calls
 * sendLoginRequest or shows retry information. Any other kind shows an account-invalid upload
 * dialog.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.R;
import android.content.Intent;
import android.text.TextUtils;

import androidx.wear.ambient.WearableControllerProvider;

import com.google.android.wearable.diagnosticstool.login.LoginActivity;
import com.google.android.wearable.diagnosticstool.main.MainActivity;
import com.google.android.wearable.diagnosticstool.main.settings.ResultUploadActivity;

import java.time.Duration;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements SuccessListener {
    public final AppCompatActivity activity;
    private final int kind;

    public LoginResponseListener(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onSuccess(Object response) {
        int i = this.kind;
        if (i != 0) {
            // Any kind other than 0 and 1, for example 2, expects a ResultUploadActivity and
            // reports this success as an invalid-account failure.
            if (i != 1) {
                ((ResultUploadActivity) this.activity).showDialog(R.string.upload_fail_title, R.string.account_invalid, new DialogClickHandler(this.activity, 10));
                return;
            }
            String str;
            try {
                str = ((JSONObject) response).getString("result");
            } catch (JSONException e) {
                LoginActivity.logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity", "checkResponse", 520, "LoginActivity.java").log("checkResponse error");
                // A missing or malformed result field counts as a denial, so the code goes on to
                // read the retry fields.
                str = "Access denied by wrong password";
            }
            AppCompatActivity baseActivity = this.activity;
            // Only the exact string Access allowed goes forward; any other value, including null,
            // takes the failure path.
            if (TextUtils.equals(str, "Access allowed")) {
                ((LoginActivity) baseActivity).sendLoginRequest();
                return;
            }
            LoginActivity loginActivity = (LoginActivity) baseActivity;
            loginActivity.showView(loginActivity.ftPanel);
            // The password field is cleared on every denial.
            loginActivity.passwordInput.editText.setText("");
            int i4;
            int i3;
            try {
                i4 = ((JSONObject) response).getInt("retry_count");
                i3 = ((JSONObject) response).getInt("retry_waiting_time");
            } catch (JSONException e2) {
                LoginActivity.logger.atSevere().withCause(e2).withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity", "checkResponse", 536, "LoginActivity.java").log("checkResponse error");
                loginActivity.showErrorDialog(loginActivity.getString(R.string.error_connection));
                return;
            }
            // A waiting time of zero means tries remain. The count shown is 12 minus retry_count,
            // so retry_count 3 shows 9.
            if (i3 == 0) {
                int i7 = 12 - i4;
                loginActivity.showErrorDialog(loginActivity.getResources().getQuantityString(R.plurals.login_fail, i7, Integer.valueOf(i7)));
                return;
            }
            // A nonzero wait disables submit and starts a countdown of that many seconds, for
            // example 90. The timer re-enables the button when it finishes.
            loginActivity.submitButton.setEnabled(false);
            loginActivity.showErrorDialog(String.format(loginActivity.getString(R.string.error_retry_at), LoginActivity.formatDuration(Duration.ofSeconds(i3))));
            new RetryCountdownTimer(loginActivity, Duration.ofSeconds(i3).toMillis()).start();
            return;
        }
        // Product specs are parsed and stored globally in RotationUtils.productSpecs before MainActivity
        // starts.
        JsonObject configObject = (JsonObject) WearableControllerProvider.parseString(((JSONObject) response).toString());
        ImmutableMapBuilder specsBuilder = new ImmutableMapBuilder();
        // Each key under product_specs is added to the builder; without that key, the stored specs
        // contain nothing from the response.
        if (configObject.has("product_specs")) {
            JsonObject object = configObject.getObject("product_specs");
            object.members.keySet().forEach(new DrawAction(specsBuilder, object, 2));
        }
        AppCompatActivity baseActivity2 = this.activity;
        RotationUtils.productSpecs = specsBuilder.build();
        // Without configs a no-feature message is shown, but the main screen still opens and the
        // login screen still finishes.
        if (configObject.has("configs")) {
            SupportedFeatures.featureKeys.forEach(new ActionConsumer(configObject.getObject("configs"), 18));
        } else {
            LoginActivity loginActivity2 = (LoginActivity) baseActivity2;
            loginActivity2.showMessageDialog(loginActivity2.getString(R.string.no_feature));
        }
        baseActivity2.startActivity(new Intent(baseActivity2, MainActivity.class));
        ((LoginActivity) baseActivity2).finish();
    }
}
