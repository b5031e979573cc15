/*
 * Runs a hidden Wi-Fi check through a WifiCheckViewModel. start() marks the sensor and wifi
 * statuses not_ready, starts a scan and observes scan and download status. The check passes when
 * both statuses equal pass. stop() pauses the lifecycle helper, cancels an unfinished download
 * task and, once per start(), runs the ambient controller action.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.wear.ambient.AmbientMode;

import java.util.Optional;

public final class WifiHiddenChecker extends DiagnosticCheck {
  private final Context context;
  final WifiCheckViewModel wifiMonitor;
  Optional ambientController = Optional.empty();
  private final ActivityLifecycleOwner lifecycleHelper;

  public WifiHiddenChecker(final Context context, final String name, final Object supplier) {
    super(name);
    this.context = context;
    this.lifecycleHelper = new ActivityLifecycleOwner();

    // The context must be an Application, or this cast throws ClassCastException.
    this.wifiMonitor = new WifiCheckViewModel((Application) this.context);
    // These observers are added once, here, and stay registered for the checker's lifetime, since
    // observeForever ties them to no lifecycle.
    this.wifiMonitor.sensorStatus.observeForever(new CheckerResultObserver(this, 9));
    this.wifiMonitor.wifiStatus.observeForever(new CheckerResultObserver(this, 10));

    Context applicationContext = this.context.getApplicationContext();
    // Both helpers are built with the shared lifecycle helper and are not kept in fields.
    new CheckerLifecycleObserver(applicationContext, this.lifecycleHelper, new ScanResultReceiver(this.wifiMonitor), 2);

    Context applicationContext2 = this.context.getApplicationContext();
    WifiCheckViewModel wifiMonitor = this.wifiMonitor;
    new NetworkStateObserver(applicationContext2, this.lifecycleHelper, wifiMonitor.downloadStatus);


  }

  @Override
  public final void start() {
    this.started.set(false);

    this.lifecycleHelper.resume();

    WifiCheckViewModel wifiMonitor = this.wifiMonitor;

    wifiMonitor.sensorStatus.setValue("not_ready");
    wifiMonitor.wifiStatus.setValue("not_ready");
    wifiMonitor.application.getSystemService(WifiManager.class).startScan();

    CheckerResultObserver scanStatusObserver = new CheckerResultObserver(wifiMonitor, 5);
    wifiMonitor.scanStatus.observeForever(scanStatusObserver);

    CheckerResultObserver downloadStatusObserver = new CheckerResultObserver(wifiMonitor, 4);
    wifiMonitor.downloadStatus.observeForever(downloadStatusObserver);
  }

  @Override
  public final void setAmbientController(final AmbientMode.AmbientController ambientController) {
    this.ambientController = Optional.of(ambientController);
  }

  public final void stopIfAllPassed() {
    // Stops only when both statuses are pass; a null status never matches.
    if (this.allChecksPassed()) {
      this.stop();
    }
  }

  @Override
  public final void stop() {
    this.lifecycleHelper.pause();

    WifiCheckViewModel wifiMonitor = this.wifiMonitor;
    BackgroundTask downloadTask = wifiMonitor.downloadTask;
    if (downloadTask != null) {
      ListenableFuture t = downloadTask.task;
      if (t == null || !t.isDone()) {
        // stop the download test if not done
        t = wifiMonitor.downloadTask.task;
        if (t != null) {
          // cancel(false) does not interrupt a download that is already running.
          t.cancel(false);
        }
      }
    }

    // start() clears this flag, so only the first stop() after it runs the ambient action.
    if (!this.started.getAndSet(true)) {
      this.ambientController.ifPresent(new ActionConsumer(this, 9));
    }
  }

  public final boolean allChecksPassed() {
    WifiCheckViewModel wifiMonitor = this.wifiMonitor;
    return TextUtils.equals((CharSequence)wifiMonitor.sensorStatus.getValue(), "pass") && TextUtils.equals((CharSequence)wifiMonitor.wifiStatus.getValue(), "pass");
  }

}
