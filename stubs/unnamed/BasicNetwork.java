// Stand-in for Volley's Network (BasicNetwork over HurlStack): sends a request and gives its reply; HTTP does it with HttpURLConnection.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import kotlin.Unit;

public interface BasicNetwork {
  BasicNetwork HTTP = BasicNetwork::send;

  /** Gives the reply of a 2xx status; any other status, or no reply, is thrown as a VolleyError. */
  NetworkResponse perform(JsonObjectRequest request) throws VolleyError;

  /** Room's execSQL, kept under this name by the callers: runs one statement on the connection. */
  static Object query(String sql, SQLiteConnection db) {
    try (SqliteCursor statement = db.prepare(sql)) {
      statement.step();
    }
    return Unit.INSTANCE;
  }

  static NetworkResponse send(JsonObjectRequest request) throws VolleyError {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(request.url).openConnection();
      // Volley's default timeout.
      connection.setConnectTimeout(2500);
      connection.setReadTimeout(2500);
      for (Map.Entry header : (Iterable<Map.Entry>) request.getHeaders().entrySet()) {
        connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
      }
      if (request.body != null) {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
          out.write(request.body.getBytes(StandardCharsets.UTF_8));
        }
      }
      int status = connection.getResponseCode();
      ByteArrayOutputStream data = new ByteArrayOutputStream();
      try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
        if (in != null) {
          byte[] buffer = new byte[4096];
          for (int n; (n = in.read(buffer)) != -1; ) {
            data.write(buffer, 0, n);
          }
        }
      }
      NetworkResponse response = new NetworkResponse(status, data.toByteArray());
      if (status < 200 || status > 299) {
        throw new VolleyError(response);
      }
      return response;
    } catch (IOException e) {
      throw new VolleyError(e);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
