/*
 * Drives the login screen under Robolectric, from the dialer's secret code to the click that
 * starts logging in. `dial` delivers the secret-code broadcast to the app's manifest receivers and
 * returns the intent they started. `login` builds `LoginActivity` from that intent. The tests then
 * check the mode written to the static `DeviceConfig`, which panel shows, the validation dialogs
 * and the metered-network prompt. Each login attempt is expected to end with an exception from
 * `EncryptDecryptUtil`. `restoreConfig` resets `DeviceConfig` after every test so that test order
 * does not matter.
 */
package com.google.android.wearable.diagnosticstool.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.wearable.diagnosticstool.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import unnamed.BuildType;
import unnamed.DeviceConfig;
import unnamed.DeviceMode;
import unnamed.ProductType;

/** Opening by secret code, and the login screen up to the hidden ciphertexts. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * `DeviceConfig` fields are static, so without this reset a mode such as `FT_MODE` set by one
   * test would still be in force in the next.
   */
  @After
  public void restoreConfig() {
    DeviceConfig.mode = DeviceMode.DEFAULT_MODE;
    DeviceConfig.productType = ProductType.UNKNOWN;
    DeviceConfig.buildType = BuildType.UNKNOWN;
  }

  /** The dialer's secret-code broadcast, delivered through the manifest; returns the activity it starts. */
  private Intent dial(String code) {
    Intent secretCode = new Intent("android.telephony.action.SECRET_CODE", Uri.parse("android_secret_code://" + code))
        .setPackage(app.getPackageName());
    // Each matching receiver is built by reflection through its no-argument constructor and has
    // `onReceive` called directly. If none match, nothing is started and the caller gets null.
    for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(secretCode, 0)) {
      try {
        ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
            .onReceive(app, secretCode);
      } catch (ReflectiveOperationException e) {
        // A receiver that cannot be built fails the test instead of being skipped.
        throw new AssertionError(e);
      }
    }
    // Only the first activity started since the last call is taken; any later ones stay queued.
    return shadowOf(app).getNextStartedActivity();
  }

  private static LoginActivity login(Intent intent) {
    // `setup` carries the activity through create and resume, so `onCreate` has already read the
    // mode extra when this returns.
    return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
  }

  private static List<Integer> panels(LoginActivity login) {
    List<Integer> visibility = new ArrayList<>();
    // The order end user, ASP, factory is the order of the expected visibility lists in the tests.
    for (View panel : new View[] {login.endUserPanel, login.aspPanel, login.ftPanel}) {
      visibility.add(panel.getVisibility());
    }
    return visibility;
  }

  private static String dialogMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Returns null when no dialog has been shown yet, and otherwise the text of the alert's
    // standard message view.
    return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  private void wifi() {
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    // The capabilities carry only the Wi-Fi transport and are registered for the active network.
    // This lets login go on without the metered-data prompt.
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
  }

  /** Logging in stops inside EncryptDecryptUtil.decrypt, whose ciphertexts the code hides. */
  private static void assertStopsInDecrypt(View button) {
    // The click must throw `ArrayIndexOutOfBoundsException` with `EncryptDecryptUtil` as its top
    // frame. A normal return reaches `fail`, and another exception type propagates and fails the
    // test.
    try {
      button.performClick();
      fail("login went past decrypt");
    } catch (ArrayIndexOutOfBoundsException e) {
      assertEquals("unnamed.EncryptDecryptUtil", e.getStackTrace()[0].getClassName());
    }
  }

  @Test
  public void secretCodesOpenLoginInTheirModes() {
    Intent asp = dial("3823");
    assertEquals(LoginActivity.class.getName(), asp.getComponent().getClassName());
    assertEquals(DeviceMode.ASP_MODE, asp.getSerializableExtra("diagnostic_mode"));
    // The new-task flag is needed because the activity is started from a receiver's context, not
    // from an activity.
    assertTrue((asp.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    Intent factory = dial("3826");
    assertEquals(DeviceMode.FT_MODE, factory.getSerializableExtra("diagnostic_mode"));
    // Dialing only puts the extra on the intent; `DeviceConfig.mode` changes once the activity is
    // created.
    login(factory);
    assertEquals(DeviceMode.FT_MODE, DeviceConfig.mode);
  }

  @Test
  public void eachModeShowsItsPanel() {
    LoginActivity asp = login(dial("3823"));
    assertEquals(List.of(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), panels(asp));
    Spinner stations = asp.findViewById(R.id.station_spinner);
    // The count of 4 includes the prompt entry at position 0.
    assertEquals(4, stations.getCount());
    assertEquals("Select a station", stations.getItemAtPosition(0).toString());

    assertEquals(List.of(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), panels(login(dial("3826"))));
    LoginActivity endUser = login(new Intent("com.google.android.wearable.diagnosticstool.ACTION_LAUNCH_END_USER_MODE")
        .setClass(app, LoginActivity.class));
    assertEquals(DeviceMode.END_USER_MODE, DeviceConfig.mode);
    assertEquals(List.of(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), panels(endUser));
    // A tap on the end-user panel logs in as the end user.
    wifi();
    // The product type is written before the click reaches the point where it stops.
    assertStopsInDecrypt(endUser.endUserPanel);
    assertEquals(ProductType.END_USER, DeviceConfig.productType);
  }

  @Test
  public void stationIsRequiredThenLoginStopsInDecrypt() {
    LoginActivity login = login(dial("3823"));
    View next = login.findViewById(R.id.login_asp_next_button);
    // The spinner is still on position 0, the prompt, so the station check shows a dialog.
    next.performClick();
    assertEquals("Select a station.", dialogMessage());

    wifi();
    ((Spinner) login.findViewById(R.id.station_spinner)).setSelection(1);
    assertStopsInDecrypt(next);
    assertEquals(BuildType.TRIAGE, DeviceConfig.buildType);
    // The loading panel goes up before the attempt stops and stays visible.
    assertEquals(View.VISIBLE, login.findViewById(R.id.login_loading_panel).getVisibility());
  }

  @Test
  public void mobileDataAsksFirstAndAnEmptyPasswordIsRefused() {
    LoginActivity login = login(dial("3826"));
    // An empty password shows its error in the input's second child and opens no dialog.
    login.submitButton.performClick();
    assertEquals("Enter the password.", ((TextView) login.passwordInput.getChildAt(1)).getText().toString());
    assertNull(ShadowDialog.getLatestDialog());

    // Robolectric's network is cellular: the screen asks before it sends anything.
    login.passwordInput.editText.setText("secret");
    login.submitButton.performClick();
    Dialog metered = ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.login_diag_confirm_metered_msg), dialogMessage());
    assertFalse(login.allowMetered);
    // `button2` is the dialog's negative button, and here pressing it sets `allowMetered`, so the
    // next click gets past the network prompt.
    metered.findViewById(android.R.id.button2).performClick();
    assertTrue(login.allowMetered);
    assertStopsInDecrypt(login.submitButton);
  }
}
