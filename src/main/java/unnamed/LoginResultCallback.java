/*
 * Response listener that, for a nonzero mode, adds the received JsonObjectRequest to the request
 * queue obtained from LoginActivity's application context.
 */
package unnamed;

import com.google.android.wearable.diagnosticstool.login.LoginActivity;

public final class LoginResultCallback implements ResponseListener {
    private final int mode;
    /**
     * This is cast to LoginActivity when a response arrives.
     */
    public final AppCompatActivity activity;

    public LoginResultCallback(AppCompatActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void onResponse(JsonObjectRequest result) {
        if (mode == 0) {
            throw null;
        }
        RotationUtils.getRequestQueue(((LoginActivity) this.activity).getApplicationContext()).enqueue(result);
    }
}
