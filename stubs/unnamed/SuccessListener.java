// Stand-in for Volley's Response.Listener: told the parsed reply of a request that succeeded.
package unnamed;

public interface SuccessListener {
  void onSuccess(Object response);
}
