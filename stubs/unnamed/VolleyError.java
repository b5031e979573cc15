// Stand-in for Volley's VolleyError: a failed request, with the server's reply when there was one.
package unnamed;

public final class VolleyError extends Exception {
  /** The reply of an error status; null when no reply came (connection or parse failure). */
  public final NetworkResponse response;

  public VolleyError(NetworkResponse response) {
    super("HTTP status " + response.statusCode);
    this.response = response;
  }

  public VolleyError(Throwable cause) {
    super(cause);
    this.response = null;
  }
}
