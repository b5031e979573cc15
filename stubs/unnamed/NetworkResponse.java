// Stand-in for Volley's NetworkResponse: the status code and body of an HTTP reply.
package unnamed;

public final class NetworkResponse {
  public final int statusCode;
  public final byte[] data;

  public NetworkResponse(int statusCode, byte[] data) {
    this.statusCode = statusCode;
    this.data = data;
  }
}
