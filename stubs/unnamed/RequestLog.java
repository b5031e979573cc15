// Stand-in for Volley's VolleyLog: the log level of the request queue.
package unnamed;

import android.util.Log;

public final class RequestLog {
  public static int level = Log.VERBOSE;
}
