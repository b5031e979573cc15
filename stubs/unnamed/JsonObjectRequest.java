// Stand-in for Volley's JsonObjectRequest: a request whose body is JSON text (POST; GET without a body) and whose reply is a JSON object.
package unnamed;

import java.util.Collections;
import java.util.Map;

public class JsonObjectRequest extends Request {
  public final String url;
  /** The JSON text sent; null for none. */
  public final String body;
  public final SuccessListener listener;
  public final ErrorListener errorListener;

  public JsonObjectRequest(String url, String body, SuccessListener listener, ErrorListener errorListener) {
    this.url = url;
    this.body = body;
    this.listener = listener;
    this.errorListener = errorListener;
  }

  /** The extra HTTP headers (Volley's getHeaders). */
  public Map getHeaders() {
    return Collections.emptyMap();
  }
}
