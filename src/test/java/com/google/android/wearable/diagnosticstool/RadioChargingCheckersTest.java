/*
 * Robolectric tests for the radio and charging checkers. Each test starts a checker activity with
 * a "checker index" of 3 and drives it through system-service shadows, Bluetooth and Wi-Fi scan
 * broadcasts, and sticky battery intents. The test then advances the paused main looper by whole
 * seconds and reads the result intent the checker finishes with. DeviceConfig.mode is static state
 * that ASP-mode tests switch on; setUp and tearDown put it back, and in ASP mode a failure opens
 * the triage-code picker instead of finishing. For the Wi-Fi download, a lazily created static
 * loopback HTTP server and a JVM-wide https handler serve a generated PNG, and stopServer shuts
 * the server down after the class.
 */
package com.google.android.wearable.diagnosticstool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.checker.bluetooth.BluetoothCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.carrierid.CarrierIdCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.charging.WiredChargingCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.charging.WirelessChargingCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.esim.ESimCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.gps.GpsCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.lte.LteCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.nfcdetect.NfcCheckerActivity;
import com.google.android.wearable.diagnosticstool.checker.wifi.WiFiCheckerActivity;
import com.google.android.wearable.diagnosticstool.triagecode.TriageCodesActivity;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.shadows.WifiScanResultBuilder;
import unnamed.CheckerProgressDialog;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.ExcludedValueFilter;
import unnamed.ResultFactory;

/**
 * The radio and charging checkers (Bluetooth, Wi-Fi, GPS, NFC, LTE, carrier ID, eSIM, wired and
 * wireless charging), each started as the main screen starts it and fed through Robolectric's
 * shadows; the result is what the checker hands back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioChargingCheckersTest {
  /**
   * Created on first use by serveImage and kept for every later test in the class; stopServer
   * stops it once all tests have run.
   */
  private static HttpServer server;
  /**
   * Volatile because the server's handler thread reads it while the test thread replaces it; each
   * serveImage call sets the bytes the next request receives.
   */
  private static volatile byte[] image;
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // The mode is a static field, so an ASP-mode test would leak into later tests unless every
    // test starts from the default.
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
    // Granted before any checker starts, so the checkers find the Bluetooth, location and
    // phone-state permissions already held.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
  }

  @After
  public void tearDown() {
    // Reset again after each test so the static mode does not carry over to other test classes run
    // in the same process.
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
  }

  @AfterClass
  public static void stopServer() {
    if (server != null) {
      // A delay of 0 stops the server without waiting for open exchanges to finish.
      server.stop(0);
    }
  }

  private <T extends Activity> T start(Class<T> cls) {
    // Any index works here; result() checks that the same value 3 comes back in the result intent.
    Intent intent = new Intent(app, cls).putExtra("checker index", 3);
    // setup() takes the activity through create, start and resume, so the checker's startup code
    // has run before the test advances time.
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  private static void idle(long seconds) {
    // The main looper is paused, so the checkers' delayed posts, such as their first five seconds
    // and their timeouts, run only when a test moves the clock here.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /** The result the checker hands back to the main screen. */
  private static ResultFactory result(Activity activity) {
    // A checker still on screen, for example one waiting on the triage picker, fails here before
    // the result intent is read.
    assertTrue("finished", activity.isFinishing());
    Intent data = shadowOf(activity).getResultIntent();
    // The default of -1 makes a missing index fail the assertion instead of passing silently.
    assertEquals(3, data.getIntExtra("checker index", -1));
    // The values the tests expect in autoResult are "pass", "fail" and "not_ready".
    return data.getParcelableExtra("diagnosticResult");
  }

  /** In ASP mode a failure opens the triage-code picker with the checker's codes. */
  private static void assertTriage(Activity activity, int checkName, String code) {
    // This takes the recorded start off the shadow's queue, so a second call would see the next
    // started activity, not this one.
    Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(TriageCodesActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(checkName, intent.getIntExtra("check_name", 0));
    assertEquals(List.of(code), intent.getStringArrayListExtra("failure triage code"));
    // The checker stays open while the picker is up, since its result is only sent once the codes
    // come back.
    assertFalse(activity.isFinishing());
  }

  private String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private void battery(int plugged, int status) {
    // Sticky, so a receiver the checker registers later still gets these plugged and status values
    // at once.
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
        .putExtra(BatteryManager.EXTRA_STATUS, status));
  }

  // ---- Bluetooth ----

  @Test
  public void bluetoothScanFindsDeviceAndPasses() {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    BluetoothCheckerActivity activity = start(BluetoothCheckerActivity.class);
    // After the first five seconds the checker has started discovery, which the next line
    // confirms.
    idle(5);
    assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    shadowOf(device).setName("Pixel Buds");
    // Stands in for a discovery result; the device was named first, because the unnamed case in
    // the next test does not count.
    app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
        .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    idle(2);
    // Each named device found is listed in the hint followed by a newline.
    assertEquals("Pixel Buds\n", activity.hintText.getText().toString());
    assertEquals("pass", result(activity).autoResult);
  }

  @Test
  public void bluetoothWithoutNamedDeviceFailsAfterTimeoutWithT049() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    BluetoothCheckerActivity activity = start(BluetoothCheckerActivity.class);
    idle(5);
    // A device without a name does not count.
    app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE,
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")));
    // Still running 14 s after the first five, failed by 16 s, so the scan timeout falls between
    // those two points.
    idle(14);
    assertEquals("not_ready", activity.controller.status);
    idle(2);
    assertEquals("fail", activity.controller.status);
    assertEquals("No bluetooth devices found", activity.controller.statusMessage);
    assertTriage(activity, R.string.checker_title_bluetooth, "T049");
  }

  @Test
  public void bluetoothOffAsksToEnableThenScansOrReportsOnCancel() {
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    BluetoothCheckerActivity activity = start(BluetoothCheckerActivity.class);
    idle(5);
    // With the adapter off, the checker's first step is to ask the system to enable Bluetooth
    // through an activity started for a result.
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
    // Turned on in settings: the checker polls until the adapter is on, then scans.
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
    idle(1);
    // RESULT_OK alone does not start the scan while the adapter is still off; the checker polls,
    // and one second after the adapter turns on it is scanning.
    assertFalse(activity.controller.started);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    idle(1);
    assertTrue(activity.controller.started);
    assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());

    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    // A second checker on a disabled adapter tests the refusal path.
    BluetoothCheckerActivity refused = start(BluetoothCheckerActivity.class);
    idle(5);
    request = shadowOf(refused).getNextStartedActivityForResult().intent;
    shadowOf(refused).receiveResult(request, Activity.RESULT_CANCELED, null);
    idle(1);
    // Cancelling the enable request finishes the checker with "not_ready" within a second.
    assertEquals("not_ready", result(refused).autoResult);
  }

  @Test
  public void bluetoothUnsupportedFailsAtOnce() {
    // With no Bluetooth support reported, the checker never starts its scan.
    ShadowBluetoothAdapter.setIsBluetoothSupported(false);
    BluetoothCheckerActivity activity = start(BluetoothCheckerActivity.class);
    idle(5);
    assertFalse(activity.controller.started);
    // The fail result and its details are only handed back once back is pressed, as result()
    // checks right after.
    activity.onBackPressed();
    ResultFactory r = result(activity);
    assertEquals("fail", r.autoResult);
    assertEquals("Bluetooth is not supported on this hardware", r.autoDetails);
  }

  // ---- Wi-Fi ----

  /**
   * Serves a size x size PNG on 127.0.0.1. The checker's download URL names an outside host, so
   * https to that host is pointed at this server and any other https host is refused.
   */
  private static void serveImage(int size) throws IOException {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // A blank RGB image of the given width and height; the tests show 512 passing the checker's
    // download check and 256 failing it.
    ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", png);
    image = png.toByteArray();
    if (server == null) {
      // Port 0 lets the system pick a free loopback port, which is read back below and published
      // as a system property.
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/", exchange -> {
        // Every path gets a 200 answer with the current image, whatever was requested.
        exchange.sendResponseHeaders(200, image.length);
        exchange.getResponseBody().write(image);
        exchange.close();
      });
      server.start();
      // setURLStreamHandlerFactory may be set only once per JVM and throws if called again, so the
      // factory is installed only when the port property has never been set.
      boolean first = System.getProperty("test.download.port") == null;
      System.setProperty("test.download.port", String.valueOf(server.getAddress().getPort()));
      if (first) {
        // Returning null for other protocols leaves the JDK's own handlers in place; only https
        // goes through this handler.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null
            : new URLStreamHandler() {
              @Override
              protected URLConnection openConnection(URL url) throws IOException {
                // Only the checker's download host is rerouted; any other https host fails with an
                // IOException, so no test reaches the network.
                if (!"storage.googleapis.com".equals(url.getHost())) {
                  throw new IOException("no outside host in tests: " + url);
                }
                // The port is read on every connection, so a server created later in the same JVM
                // is reached without installing the factory again; the URL's path and query are
                // kept.
                return new URL("http", "127.0.0.1",
                    Integer.getInteger("test.download.port"), url.getFile()).openConnection();
              }
            });
      }
    }
  }

  /** Scan results as given, a Wi-Fi network comes up, and the download finishes. */
  private WiFiCheckerActivity runWifi(boolean found) {
    // found picks between one scan result and an empty list, which decides the scan half of the
    // result.
    shadowOf(app.getSystemService(WifiManager.class)).setScanResults(found
        ? List.of(new WifiScanResultBuilder().setSsid("\"lab\"").setBssid("00:11:22:33:44:77").build())
        : List.of());
    WiFiCheckerActivity activity = start(WiFiCheckerActivity.class);
    idle(5);
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    // Calling onAvailable on every registered network callback makes the checker see a network
    // come up, which is what starts its download.
    for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
      callback.onAvailable(cm.getActiveNetwork());
    }
    // Four more seconds let the checker finish its scan step after the network comes up.
    idle(4);
    if (!found) {
      // The shadow only announces non-empty results; the system announces an empty scan too.
      app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }
    // The download runs off the main thread; this waits up to 100 rounds of 100 ms while
    // downloadStatus is still "not_ready", running the main looper after each wait so posted
    // completion work takes effect.
    for (int i = 0; i < 100 && "not_ready".equals(activity.downloadStatus); i++) {
      ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Two more seconds for the checker to report once the download status is known.
    idle(2);
    return activity;
  }

  @Test
  public void wifiScanAndDownloadPass() throws IOException {
    serveImage(512);
    ResultFactory r = result(runWifi(true));
    assertEquals("pass", r.autoResult);
    assertEquals("pass", r.manualResult);
    // Concatenating both details checks that they are both empty in one assertion.
    assertEquals("", r.autoDetails + r.manualDetails);
  }

  @Test
  public void wifiEmptyScanAndWrongImageSizeFail() throws IOException {
    // A 256-pixel image downloads but fails the size check, giving the manual "Fail to download"
    // result.
    serveImage(256);
    ResultFactory r = result(runWifi(false));
    assertEquals("fail", r.autoResult);
    assertEquals("Fail to scan network", r.autoDetails);
    assertEquals("fail", r.manualResult);
    assertEquals("Fail to download", r.manualDetails);
  }

  @Test
  public void wifiWithoutNetworkShowsUnavailableDialog() {
    WiFiCheckerActivity activity = start(WiFiCheckerActivity.class);
    // No network callback is fired, so nine seconds in, the checker is showing its
    // Wi-Fi-unavailable dialog.
    idle(9);
    CheckerProgressDialog dialog = (CheckerProgressDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.checker_title_wifi_unavailable),
        ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
    // The dialog's extra button opens Wi-Fi settings as an activity for a result.
    dialog.extraButton.performClick();
    assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS,
        shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
  }

  // ---- GPS ----

  private GpsCheckerActivity startGps() {
    LocationManager lm = app.getSystemService(LocationManager.class);
    // Location on and the GPS provider enabled are both needed for the checker to be locating
    // after its first five seconds.
    shadowOf(lm).setLocationEnabled(true);
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    GpsCheckerActivity activity = start(GpsCheckerActivity.class);
    idle(5);
    assertTrue(activity.locating);
    return activity;
  }

  @Test
  public void gpsFixPasses() {
    GpsCheckerActivity activity = startGps();
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(25.03);
    fix.setLongitude(121.56);
    // The shadow delivers this fix to the checker's GPS location listener, and the checker passes
    // within two seconds.
    shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    idle(2);
    ResultFactory r = result(activity);
    assertEquals("pass", r.autoResult);
    assertEquals("", r.autoDetails);
  }

  @Test
  public void gpsWithoutFixFailsWithSatelliteCountAndT050() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    GpsCheckerActivity activity = startGps();
    GnssStatus.Builder sky = new GnssStatus.Builder();
    // Three GPS satellites with the same signal values; the count, not the values, shows up in the
    // report.
    for (int svid = 1; svid <= 3; svid++) {
      sky.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 20, 30, 40, false, false, false, false, 0,
          false, 0);
    }
    shadowOf(app.getSystemService(LocationManager.class)).simulateGnssStatus(sky.build());
    // Still "not_ready" at 39 s after the first five and "fail" by 41 s, so the GPS timeout falls
    // between the two.
    idle(39);
    assertEquals("not_ready", activity.viewModel.readyState.getValue());
    idle(2);
    assertEquals("fail", activity.viewModel.readyState.getValue());
    assertTriage(activity, R.string.gps, "T050");
    // Back from the picker: the report tells how many satellites were seen.
    activity.reportResult();
    idle(1);
    assertEquals("GPS satellite count: 3", result(activity).autoDetails);
  }

  @Test
  public void gpsWithLocationOffAsksToTurnItOnThenLocates() {
    LocationManager lm = app.getSystemService(LocationManager.class);
    shadowOf(lm).setLocationEnabled(false);
    GpsCheckerActivity activity = start(GpsCheckerActivity.class);
    idle(5);
    assertFalse(activity.locating);
    // With location off, the checker is not locating and shows an alert whose positive button
    // opens location settings.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // idle(0) runs the tasks already due without moving the clock.
    idle(0);
    Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    shadowOf(lm).setLocationEnabled(true);
    // Coming back from settings with location now on, the checker starts locating within a second.
    shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
    idle(1);
    assertTrue(activity.locating);
  }

  // ---- NFC ----

  private NfcAdapter nfc() {
    // Both the hardware flag and the package feature are set before getDefaultAdapter is asked for
    // the adapter.
    ShadowNfcAdapter.setNfcHardwareExists(true);
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    return NfcAdapter.getDefaultAdapter(app);
  }

  @Test
  public void nfcEnabledAndConfirmedPasses() {
    shadowOf(nfc()).setEnabled(true);
    NfcCheckerActivity activity = start(NfcCheckerActivity.class);
    // The NFC check starts on the start button; the confirm dialog is up right after the click,
    // with no idle needed.
    activity.findViewById(R.id.start_button).performClick();
    assertTrue(activity.dialogShown);
    ((CheckerProgressDialog) ShadowDialog.getLatestDialog()).extraButton.performClick();
    idle(1);
    assertEquals("pass", result(activity).autoResult);
  }

  @Test
  public void nfcUnansweredReportsNotReadyAfterTenSeconds() {
    shadowOf(nfc()).setEnabled(true);
    NfcCheckerActivity activity = start(NfcCheckerActivity.class);
    activity.findViewById(R.id.start_button).performClick();
    // An unanswered dialog keeps the checker open at 9 s; by 11 s it has finished with
    // "not_ready".
    idle(9);
    assertFalse(activity.isFinishing());
    idle(2);
    assertEquals("not_ready", result(activity).autoResult);
  }

  @Test
  public void nfcOffOpensSettingsAndFailGoesToT051() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    shadowOf(nfc()).setEnabled(false);
    NfcCheckerActivity activity = start(NfcCheckerActivity.class);
    activity.findViewById(R.id.start_button).performClick();
    // With NFC off, the confirm dialog is not shown; an alert whose first button opens NFC
    // settings comes up instead.
    assertFalse(activity.dialogShown);
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(android.provider.Settings.ACTION_NFC_SETTINGS, settings.getAction());
    shadowOf(nfc()).setEnabled(true);
    // Returning from settings with NFC now on shows the confirm dialog at once.
    shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
    assertTrue(activity.dialogShown);
    ((CheckerProgressDialog) ShadowDialog.getLatestDialog()).neutralButton.performClick();
    assertTriage(activity, R.string.nfc, "T051");
  }

  // ---- LTE ----

  private TelephonyManager telephony() {
    TelephonyManager tm = app.getSystemService(TelephonyManager.class);
    // Mobile data on and a ready SIM are the base state; the tests below turn one of them off.
    shadowOf(tm).setDataEnabled(true);
    shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
    return tm;
  }

  @Test
  public void lteSignalPasses() {
    // A single LTE cell with an RSRP of -95, which the checker rates 5 five seconds in.
    shadowOf(telephony()).setSignalStrength(SignalStrengthBuilder.newBuilder()
        .setCellSignalStrengths(List.of(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build()))
        .build());
    LteCheckerActivity activity = start(LteCheckerActivity.class);
    idle(5);
    assertEquals("5", activity.ratingView.getText().toString());
    // The result is handed back by 16 s after start.
    idle(11);
    assertEquals("pass", result(activity).autoResult);
  }

  @Test
  public void lteFailsWithoutSimOrLteSignal() {
    TelephonyManager tm = telephony();
    shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
    LteCheckerActivity noSim = start(LteCheckerActivity.class);
    idle(16);
    assertEquals("fail", result(noSim).autoResult);
    // Without a SIM the checker fails and shows a rating of 1.
    assertEquals("1", noSim.ratingView.getText().toString());

    DeviceConfig.mode = DeviceMode.ASP_MODE;
    shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
    shadowOf(tm).setSignalStrength(SignalStrengthBuilder.newBuilder()
        .setCellSignalStrengths(List.of(new CellSignalStrengthGsm(-70, 0, 0))).build());
    LteCheckerActivity gsm = start(LteCheckerActivity.class);
    idle(16);
    assertTriage(gsm, R.string.lte, "T047");
    // reportResult is called directly while the picker is open to get the details it reports.
    gsm.reportResult();
    idle(1);
    assertEquals("LTE has no signal.", result(gsm).autoDetails);
  }

  @Test
  public void lteWithDataOffOpensSettingsThenReads() {
    TelephonyManager tm = telephony();
    shadowOf(tm).setDataEnabled(false);
    LteCheckerActivity activity = start(LteCheckerActivity.class);
    idle(5);
    Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
    // With data off, the checker's first step is to open the data roaming settings for a result.
    assertEquals(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS, settings.getAction());
    // No signal strength at all, so there is nothing to read after coming back from settings.
    shadowOf(tm).setSignalStrength(null);
    shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
    // Back then finishes the checker with a fail whose details say no signal strength was
    // received.
    activity.onBackPressed();
    idle(1);
    ResultFactory r = result(activity);
    assertEquals("fail", r.autoResult);
    assertEquals("Not receive signal stregth.", r.autoDetails);
  }

  // ---- Carrier ID ----

  @Test
  public void carrierIdKnownPasses() {
    TelephonyManager tm = app.getSystemService(TelephonyManager.class);
    // A known carrier ID and name, shown as text five seconds in and passed four seconds later.
    shadowOf(tm).setSimCarrierId(1989);
    shadowOf(tm).setSimCarrierIdName("Google Fi");
    CarrierIdCheckerActivity activity = start(CarrierIdCheckerActivity.class);
    idle(5);
    assertEquals("Carrier ID: 1989", text(activity, R.id.carrier_id));
    assertEquals("Carrier name: Google Fi", text(activity, R.id.carrier_id_name));
    idle(4);
    assertEquals("pass", result(activity).autoResult);
  }

  @Test
  public void carrierIdUnknownFailsWithT057() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    shadowOf(app.getSystemService(TelephonyManager.class))
        .setSimCarrierId(TelephonyManager.UNKNOWN_CARRIER_ID);
    CarrierIdCheckerActivity activity = start(CarrierIdCheckerActivity.class);
    idle(5);
    assertEquals("Carrier ID: null", text(activity, R.id.carrier_id));
    idle(4);
    assertTriage(activity, R.string.carrier_id, "T057");
  }

  // ---- eSIM ----

  /**
   * getCardIdForDefaultEuicc has no shadow to feed it: the platform answers that no card is
   * initialised (-2), so the check runs to its fail result.
   */
  @Test
  public void esimReadsCardIdAndReportsAfterDelay() {
    ESimCheckerActivity activity = start(ESimCheckerActivity.class);
    // The eSIM result text is already the fail message five seconds in; the result follows four
    // seconds later.
    idle(5);
    assertEquals(app.getString(R.string.esim_result_fail), text(activity, R.id.esim_result));
    idle(4);
    assertEquals("fail", result(activity).autoResult);
  }

  @Test
  public void esimCardIdRuleRejectsOnlyUnsupportedAndUninitialised() {
    // Exactly 2, -2 and -1 are rejected while their neighbours 0, 1 and 3 pass, so the rule
    // excludes single values rather than a range.
    for (int rejected : new int[] {2, -2, -1}) {
      assertFalse(String.valueOf(rejected), ExcludedValueFilter.isValueAllowed(rejected));
    }
    for (int allowed : new int[] {0, 1, 3}) {
      assertTrue(String.valueOf(allowed), ExcludedValueFilter.isValueAllowed(allowed));
    }
  }

  // ---- Wired and wireless charging ----

  @Test
  public void wiredChargingDetectedPasses() {
    // USB plugged and charging, sent before the checker starts so the sticky intent is already
    // there when it registers.
    battery(BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING);
    WiredChargingCheckerActivity activity = start(WiredChargingCheckerActivity.class);
    idle(5);
    // The wired check runs from the start button; a second later it shows the connected message
    // and has finished with a pass.
    activity.findViewById(R.id.start_button).performClick();
    idle(1);
    assertEquals(app.getString(R.string.power_connected), text(activity, R.id.charging_message));
    ResultFactory r = result(activity);
    assertEquals("pass", r.autoResult);
    assertEquals("", r.autoDetails);
  }

  @Test
  public void wiredChargingNotDetectedInTimeFailsWithT004() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    // Plugged 0 means no charger of any kind, so neither plugged nor charging is seen.
    battery(0, BatteryManager.BATTERY_STATUS_DISCHARGING);
    WiredChargingCheckerActivity activity = start(WiredChargingCheckerActivity.class);
    // The check has started 15 s in, after the first five seconds and ten more.
    idle(5 + 10);
    assertTrue(activity.chargingState.started);
    idle(29);
    assertEquals("fail", activity.chargingState.status);
    // At the moment the status turns "fail", the picker has not been opened yet; it follows within
    // two more seconds.
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    idle(2);
    // The details name three counts: plugged, quick charging and a charging count, all negative
    // here.
    assertEquals("Wired charging failed: plugged false, quick charging false, charging count 0",
        activity.chargingState.message);
    assertTriage(activity, R.string.wired_charging, "T004");
  }

  @Test
  public void wirelessChargingDetectedPasses() {
    battery(BatteryManager.BATTERY_PLUGGED_WIRELESS, BatteryManager.BATTERY_STATUS_CHARGING);
    WirelessChargingCheckerActivity activity = start(WirelessChargingCheckerActivity.class);
    // With a wireless charger already reported, the check starts without a button press and passes
    // by 16 s.
    idle(5 + 10 + 1);
    assertEquals("pass", result(activity).autoResult);
  }

  @Test
  public void wirelessChargingOnWiredChargerFailsInTimeWithT003() {
    DeviceConfig.mode = DeviceMode.ASP_MODE;
    // AC charging is not a wireless charger, so the wireless check sees plugged as false even
    // though the battery is charging.
    battery(BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING);
    WirelessChargingCheckerActivity activity = start(WirelessChargingCheckerActivity.class);
    idle(5);
    activity.findViewById(R.id.start_button).performClick();
    idle(1);
    // The dock hint is formatted with the plugged value, "false" here.
    assertEquals(app.getString(R.string.dock_cradle_warning, "false"), text(activity, R.id.dock_hint));
    // 40 s after the button press the check has failed, and the picker opens with T003.
    idle(9 + 31);
    assertEquals("fail", activity.chargingState.status);
    assertEquals("Wireless charging failed: plugged false", activity.chargingState.message);
    assertTriage(activity, R.string.wireless_charging, "T003");
  }
}
