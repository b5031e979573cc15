/*
 * A JSON request that adds two headers: the app's package name and its signing-certificate SHA-1
 * fingerprint. The header map is rebuilt on every getHeaders call.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AndroidHeadersRequest extends JsonObjectRequest {
    private final Context context;

    public AndroidHeadersRequest(Context context, String url, JSONObject body, SuccessListener successListener, ErrorListener errorListener) {
        // A null body is passed on as a null string instead of being serialized.
        super(url, body != null ? body.toString() : null, successListener, errorListener);
        this.context = context;
    }

    @Override
    public final Map getHeaders() {
        Context context = this.context;
        String packageName = context.getPackageName();
        // The fingerprint is an empty string when it cannot be computed, so the header is still
        // sent, just empty.
        String fingerprint = CertificateFingerprintUtil.getCertificateSha1Fingerprint(context);
        HashMap headers = new HashMap();
        headers.put("X-Android-Package", packageName);
        headers.put("X-Android-Cert", fingerprint);
        return headers;
    }
}
