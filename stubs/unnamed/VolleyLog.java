// Stand-in for Volley's VolleyLog: the log level of the request queue.
package unnamed;

import android.util.Log;

public final class VolleyLog {
  public static int level = Log.VERBOSE;
}
