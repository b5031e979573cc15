/*
 * Downloads an image from a URL on the BackgroundTask executor and judges the WiFi link by the
 * result. doInBackground makes a GET request with 15-second connect and read timeouts and decodes
 * the body as a bitmap. onPostExecute reports "pass" only for a decoded bitmap of exactly 512 by
 * 512 pixels, and "fail" in every other case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Optional;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public final class WifiDownloadTask extends BackgroundTask {

  private static final GoogleLogger logger = GoogleLogger.
      forClassName("com/google/android/apps/diagnosticstool/checker/wifi/logic/WiFiDownloadTask");

  private final OutcomeCallback callback;
  
  /**
   * volatile because the bitmap is written during the background step and read later in
   * onPostExecute, which may run on another thread.
   */
  private volatile Optional bitmap = Optional.empty();
  private final String url;
  
  private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(15);

  public WifiDownloadTask(String urlToDownload,
                          OutcomeCallback callback) {
    this.url = urlToDownload;
    this.callback = callback;
  }

  @Override
  public final void doInBackground() {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      // 15 seconds is 15000 ms, well within int range, so the casts lose nothing.
      connection.setReadTimeout((int) timeoutMillis);
      connection.setConnectTimeout((int) timeoutMillis);
      connection.setRequestMethod("GET");
      connection.connect();
      // decodeStream returns null when the body is not a decodable image, which leaves the
      // Optional empty and leads to "fail".
      bitmap = Optional.ofNullable(BitmapFactory.decodeStream(connection.getInputStream()));
    } catch (IOException ioException) {
      logger.atWarning()
            .withCause(ioException)
          .withInjectedLogSite("com/google/android/apps/diagnosticstool/checker/wifi/logic/WiFiDownloadTask", "doInBackground", 55, "WiFiDownloadTask.java")
          .log("Download task has gone wrong.");
    } finally {
      // The connection is disconnected on both success and failure.
      if (connection != null)
        connection.disconnect();
    }
  }

  @Override
  public final void onPostExecute() {
    // A decoded image of any other size, such as 512 by 256, is also reported as "fail".
    if (bitmap.isPresent() && (
            (Bitmap) bitmap.get()).getHeight() == 512 &&
            ((Bitmap) bitmap.get()).getWidth() == 512) {
        callback.onResult("pass");
        return;
    }
    callback.onResult("fail");
  }
}
