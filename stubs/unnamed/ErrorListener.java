// Stand-in for Volley's Response.ErrorListener: told why a request failed.
package unnamed;

public interface ErrorListener {
  void onError(VolleyError error);
}
