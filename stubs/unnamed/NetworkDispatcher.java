// Stand-in for Volley's NetworkDispatcher: a thread that takes requests from a queue, sends them and hands the parsed reply or the error to the request's listener on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.BlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkDispatcher extends Thread {
  private final RoomTracker queue;
  private final Handler mainThread = new Handler(Looper.getMainLooper());

  public NetworkDispatcher(RoomTracker queue) {
    this.queue = queue;
  }

  @Override
  public void run() {
    while (true) {
      JsonObjectRequest request;
      try {
        request = (JsonObjectRequest) ((BlockingQueue) queue.lock).take();
      } catch (InterruptedException e) {
        return;
      }
      Object result;
      try {
        NetworkResponse response = ((BasicNetwork) queue.invalidationTracker).perform(request);
        result = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
      } catch (VolleyError e) {
        result = e;
      } catch (JSONException e) {
        result = new VolleyError(e);
      }
      Object reply = result;
      mainThread.post(() -> {
        Set requests = (Set) queue.autoMigrationMap;
        synchronized (requests) {
          requests.remove(request);
        }
        if (reply instanceof VolleyError) {
          request.errorListener.onError((VolleyError) reply);
        } else {
          request.listener.onSuccess(reply);
        }
      });
    }
  }
}
