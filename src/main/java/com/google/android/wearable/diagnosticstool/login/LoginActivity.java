/*
 * Works out which diagnostics mode to log in with, shows the matching login panel and sends a JSON
 * login request for that mode. onCreate takes the mode from the launch intent, or else from
 * manifest metadata, stores it in the static DeviceConfig.mode and wires up the panel buttons.
 * Each start*Mode method then records its mode and checks connectivity. It swaps its panel for the
 * loading view and builds an AndroidHeadersRequest. The end-user and ASP paths also set
 * DeviceConfig.productType and buildType. Every request is handed to requestQueue, which onCreate
 * assigns last.
 */
package com.google.android.wearable.diagnosticstool.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.wear.widget.SwipeDismissFrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.wearable.diagnosticstool.R;
import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;

import java.time.Duration;
import java.time.Instant;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

import unnamed.TransactionUtilsKt;
import unnamed.ActivityClickListener;
import unnamed.BuildType;
import unnamed.ProductType;
import unnamed.AndroidHeadersRequest;
import unnamed.EncryptDecryptUtil;
import unnamed.ResponseListener;
import unnamed.PatternTouchListener;
import unnamed.ActivityCallbackDispatcher;
import unnamed.CheckerProgressDialog;
import unnamed.DialogClickListener2;
import unnamed.DeviceMode;
import unnamed.DeviceConfig;
import unnamed.ActivityResponseHandler;
import unnamed.NoOpDialogClickListener;
import unnamed.LoginResponseListener;
import unnamed.VisibilityOnAnimationEnd;
import unnamed.LoginAmbientCallback;
import unnamed.CheckerState;
import unnamed.LoginResultCallback;
import unnamed.ActionDialog;
import unnamed.GoogleLogger;
import unnamed.AppCompatActivity;
import unnamed.ActivityResultCallback;
import unnamed.ActivityResultLauncher;
import unnamed.StartActivityForResult;

/** Login page. Access is controlled by station selection or password. */
public final class LoginActivity extends AppCompatActivity {

    public static final GoogleLogger logger =
            GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/login/LoginActivity");

    private SwipeDismissFrameLayout swipeLayout;
    private View loadingView;
    private Spinner stationSpinner;
    /**
     * Declared as a ResponseListener but holds a LoginResultCallback. Both request builders pass
     * their finished request to its onResponse.
     */
    private ResponseListener requestQueue;

    public View endUserPanel;
    public View aspPanel;
    public MaterialButton submitButton;
    public View ftPanel;
    public TextInputLayout passwordInput;

    /**
     * Starts false. While it is false, isNetworkAvailable turns down a cellular connection and
     * asks for confirmation instead. Nothing in this class sets it.
     */
    public boolean allowMetered;

    /**
     * Must stay declared above loginLauncher. Java runs field initializers in text order, so a
     * later declaration would pass null to registerForActivityResult.
     */
    final ActivityResultCallback permissionCallback =
            new ActivityCallbackDispatcher(this, 7);

    public final CheckerState loginState = new CheckerState();

    /**
     * Registered in a field initializer, so the registration happens during construction, before
     * the activity starts.
     */
    public final ActivityResultLauncher loginLauncher =
            registerForActivityResult(new StartActivityForResult(), permissionCallback);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_page);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        DeviceMode diagnosticsMode = DeviceMode.DEFAULT_MODE;

        // The end-user launch action forces the end-user label. Any other launch reads the label
        // from the loginDiagnosticsMode extra, which may be absent and so null.
        String targetLoginMode =
                TextUtils.equals(getIntent().getAction(),
                        "com.google.android.wearable.diagnosticstool.ACTION_LAUNCH_END_USER_MODE")
                        ? DeviceMode.END_USER_MODE.label
                        : getIntent().getStringExtra("loginDiagnosticsMode");

        // A non-empty label must exactly match some DeviceMode.label, or onCreate throws
        // IllegalArgumentException. With no label, a serialized diagnostic_mode extra is used if
        // present, and otherwise DEFAULT_MODE. For example, an intent carrying only
        // diagnostic_mode set to ASP_MODE gives ASP_MODE.
        diagnosticsMode = !TextUtils.isEmpty(targetLoginMode)
                ? Arrays.stream(DeviceMode.values())
                .filter(mode -> TextUtils.equals(targetLoginMode, mode.label))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown login mode in config"))
                : getIntent().hasExtra("diagnostic_mode")
                ? (DeviceMode) getIntent().getSerializableExtra("diagnostic_mode")
                : DeviceMode.DEFAULT_MODE;

        // DEFAULT_MODE, whether it was reached by fallback or passed explicitly, defers to the
        // manifest's support_mode metadata.
        if (diagnosticsMode.equals(DeviceMode.DEFAULT_MODE)) {
            diagnosticsMode = getDiagnosticModeByMetaData();
        }

        // This is static shared state: later code reads DeviceConfig.mode rather than the local
        // variable, and each start*Mode method overwrites it.
        DeviceConfig.mode = diagnosticsMode;

        swipeLayout = findViewById(R.id.login_swipe_layout);
        loadingView = findViewById(R.id.login_loading_panel);
        endUserPanel = findViewById(R.id.login_end_user_panel);
        aspPanel = findViewById(R.id.login_asp_panel);
        ftPanel = findViewById(R.id.login_ft_panel);

        passwordInput = findViewById(R.id.password_input);
        submitButton = findViewById(R.id.submit_button);

        // DeviceConfig.mode is read at click time, so submit starts whatever mode was last
        // recorded, not necessarily the one resolved here.
        submitButton.setOnClickListener(view -> startMode(DeviceConfig.mode));

        Button skipLoginButton = findViewById(R.id.login_skip_login_button);
        // Only the ASP and end-user branches set up the station spinner. Every other mode,
        // including FT and DEFAULT, leaves stationSpinner null and sends the skip button to FT
        // login.
        switch (DeviceConfig.mode) {
            case ASP_MODE:
                skipLoginButton.setOnClickListener(view -> showEndUserPanel());
                setupStationSpinner(R.array.stations_asp);
                showAspPanel();
                break;
            case END_USER_MODE:
                skipLoginButton.setOnClickListener(view -> showAspPanel());
                endUserPanel.setOnTouchListener(new PatternTouchListener(this, 4));
                endUserPanel.setOnClickListener(new ActivityClickListener(this, 1));
                setupStationSpinner(R.array.stations_end_user);
                showEndUserPanel();
                break;
            default:
                skipLoginButton.setOnClickListener(view -> startFtMode());
                break;
        }

        swipeLayout.enableBackKeyDismissal();
        swipeLayout.addCallback(new LoginAmbientCallback(this));
        Intent intent = getIntent();
        String enterPassword = intent.getStringExtra("password");
        // A non-empty password extra only pre-fills the field. Nothing is submitted until FT login
        // is triggered.
        if (!TextUtils.isEmpty(enterPassword)) {
            passwordInput.editText.setText(enterPassword);
        }

        // This is the same array the spinner was built from in the two spinner modes. In other
        // modes stations_asp is read, but there is no spinner to select in.
        String[] stations =
                getResources().getStringArray(DeviceConfig.mode == DeviceMode.END_USER_MODE
                        ? R.array.stations_end_user : R.array.stations_asp);

        List<String> stationList =
                Arrays.asList(stations);

        String target =
                intent.getStringExtra("station");

        int targetIndex =
                stationList.indexOf(target);

        // indexOf gives -1 for a missing or unknown station extra, and index 0 is the entry the
        // station checks treat as no selection. Only positions 1 and up are applied. For example,
        // a station equal to the third array entry selects index 2. The null check covers modes
        // without a spinner.
        if (targetIndex > 0) {
            if (stationSpinner != null) {
                stationSpinner.setSelection(targetIndex);
            }
        }


        // Every request built later by startFtMode or sendLoginRequest goes through this callback.
        requestQueue = new LoginResultCallback(this, 1);
    }

    /**
     * DEFAULT and any mode not listed fall back to FT login, which requires a password.
     */
    public void startMode(DeviceMode diagnosticsMode) {
        switch (diagnosticsMode) {
            case ASP_MODE:
                startAspMode();
                break;
            case FT_MODE:
                startFtMode();
                break;
            case END_USER_MODE:
                startEndUserMode();
                break;
            default:
                startFtMode();
        }
    }

    /** This method is for getting the diagnostics mode from meta_data in Android Manifest.xml. */
    private DeviceMode getDiagnosticModeByMetaData() {
        int flags = PackageManager.GET_META_DATA;
        ApplicationInfo ai = null;
        try {
            ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            logger.atSevere().withCause(e)
                    .withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity",
                            "getDiagnosticModeByMetaData", 498, "LoginActivity.java")
                    .logCause(e);
            // If the package lookup fails, DEFAULT_MODE is returned, so onCreate takes its default
            // branch.
            return DeviceMode.DEFAULT_MODE;
        }

        DeviceMode mode = DeviceMode.DEFAULT_MODE;
        try {
            // With no metadata bundle, mode stays DEFAULT_MODE.
            if (ai != null && ai.metaData != null) {
                // Unlike the label matching in onCreate, this matches the enum constant name
                // through valueOf. A missing key yields DEFAULT_MODE.toString(). An unknown name
                // throws IllegalArgumentException and a null value throws NullPointerException;
                // both are caught below and give DEFAULT_MODE.
                String string =
                        ai.metaData.getString(
                                "support_mode", DeviceMode.DEFAULT_MODE.toString());
                mode = DeviceMode.valueOf(string);
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            logger.atSevere().withCause(e)
                    .withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity",
                            "getDiagnosticModeByMetaData", 508, "LoginActivity.java")
                    .logCause(e);
            return DeviceMode.DEFAULT_MODE;
        }

        return mode;
    }

    private void setupStationSpinner(int source) {
        ArrayAdapter<CharSequence> spinnerAdapter =
                ArrayAdapter.createFromResource(this, source, R.layout.layout_spinner_dropdown_item);
        stationSpinner = findViewById(R.id.station_spinner);
        stationSpinner.setAdapter(spinnerAdapter);

        findViewById(R.id.login_asp_next_button)
                .setOnClickListener(
                        view -> {
                            // Checks the first entry before calling startAspMode, so the prompt
                            // appears without DeviceConfig.mode being changed.
                            if (stationSpinner.getSelectedItemId() == 0) {
                                showMessageDialog(getString(R.string.diag_login_station_select));
                            } else {
                                startAspMode();
                            }
                        });
    }

    /**
     * The final visibility is set at once. Alpha then fades toward 1 for VISIBLE, or toward 0
     * otherwise, over the platform's short animation time. VisibilityOnAnimationEnd receives the
     * same target visibility.
     */
    private void animateVisibility(View view, final int visibility) {
        view.setVisibility(visibility);
        ViewPropertyAnimator propertyAnimator =
                view.animate()
                        .setDuration(
                                getResources().getInteger(android.R.integer.config_shortAnimTime))
                        .alpha(visibility == View.VISIBLE ? 1.0f : 0.0f);
        propertyAnimator.setListener(
                new VisibilityOnAnimationEnd(view, visibility));
    }

    /**
     * Hides the given panel and shows the shared loading view. showView does the reverse.
     */
    private void showLoadingFor(View view) {
        animateVisibility(view, View.INVISIBLE);
        animateVisibility(loadingView, View.VISIBLE);
    }

    /**
     * Returns true only for an active network that is not cellular, or for a cellular one once
     * allowMetered is true. Both false cases first show a dialog that cannot be cancelled and
     * keeps the screen on. Callers simply stop and leave the next step to that dialog's buttons.
     */
    final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                this.getSystemService(ConnectivityManager.class);
        Network n = connectivityManager.getActiveNetwork();
        boolean isConnected = (n != null);
        if (isConnected) {
            // Cellular transport without metered permission shows a confirmation dialog and
            // returns false, even though a network exists.
            if (connectivityManager
                    .getNetworkCapabilities(n)
                    .hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    && !allowMetered) {
                ActionDialog alertDialog = new ActionDialog(this);
                alertDialog.setTitle(R.string.login_diag_confirm_metered_title);
                alertDialog.setMessage(
                        this.getResources().getString(R.string.login_diag_confirm_metered_msg));

                alertDialog.setPositiveButton(new DialogClickListener2(this, 19));
                alertDialog.setNegativeButton(new DialogClickListener2(this, 13));
                alertDialog.setCancelable(false);
                alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                alertDialog.show();
                return false;
            }

            return isConnected;
        }
        // With no active network at all, the Wi-Fi-unavailable dialog is shown and the method
        // returns false.
        CheckerProgressDialog progressDialog = new CheckerProgressDialog(this);
        progressDialog.setTitle(R.string.checker_title_wifi_unavailable);
        progressDialog.setMessage(this.getResources().getString(R.string.checker_wifi_turn_off));

        progressDialog.setNeutralButton(getString(R.string.cancel), new DialogClickListener2(this, 17));
        progressDialog.setExtraButton(getString(R.string.wifi_settings), new DialogClickListener2(this, 18));
        progressDialog.setCancelable(false);
        progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressDialog.show();
        return isConnected;
    }


    public void startEndUserMode() {
        DeviceConfig.mode = DeviceMode.END_USER_MODE;
        // The panel is hidden before the network check. On a false result it stays invisible while
        // the dialog is up.
        endUserPanel.setVisibility(View.INVISIBLE);
        if (isNetworkAvailable()) {
            showLoadingFor(endUserPanel);
            // End-user login fixes the product and build type instead of deriving them from a
            // station.
            DeviceConfig.productType = ProductType.END_USER;
            DeviceConfig.buildType = BuildType.TRIAGE;

            sendLoginRequest();
        }
    }

    public void startAspMode() {
        // The mode is recorded before validation, so even a rejected attempt leaves
        // DeviceConfig.mode at ASP_MODE.
        DeviceConfig.mode = DeviceMode.ASP_MODE;
        // Confirm the station selection.
        if (stationSpinner.getSelectedItemId() == 0) {
            showMessageDialog(getString(R.string.diag_login_station_select));
            return;
        }

        if (isNetworkAvailable()) {
            showLoadingFor(aspPanel);

            String station = stationSpinner.getSelectedItem().toString();

            if (TextUtils.isEmpty(station)) {
                DeviceConfig.productType = ProductType.UNKNOWN;
                DeviceConfig.buildType = BuildType.UNKNOWN;
            } else {
                // Product and build type are matched against the station text separately. For
                // example, a station equal to a ProductType label but to no BuildType label sets
                // that product with BuildType.UNKNOWN.
                DeviceConfig.productType =
                        Arrays.stream(ProductType.values())
                                .filter(productType -> TextUtils.equals(station, productType.getLabel()))
                                .findFirst()
                                .orElse(ProductType.UNKNOWN);

                DeviceConfig.buildType =
                        Arrays.stream(BuildType.values())
                                .filter(buildType -> TextUtils.equals(station, buildType.getLabel()))
                                .findFirst()
                                .orElse(BuildType.UNKNOWN);
            }

            sendLoginRequest();
        }
    }

    public void startFtMode() {
        DeviceConfig.mode = DeviceMode.FT_MODE;
        // Clearing first removes an earlier empty-password error on every new attempt.
        passwordInput.setError(null);

        if (TextUtils.isEmpty(passwordInput.editText.getText().toString())) {
            passwordInput.setError(getString(R.string.diag_login_password_empty));
            passwordInput.requestFocus();
        } else {
            if (isNetworkAvailable()) {
                showLoadingFor(ftPanel);

                // The attempt time is stored on the application singleton before the request is
                // built.
                DiagnosticsToolApplication.instance.lastUpdate = Instant.now().toEpochMilli();

                String password = passwordInput.editText.getText().toString();

                Context context =
                        this.getApplicationContext();

                String packageName =
                        context.getPackageName();

                // Both slices need a package name at least 16 characters long, or substring throws
                // StringIndexOutOfBoundsException. Shorter than 32 characters, the slices overlap.
                // For example, a 20-character name gives characters 4 to 19 and 0 to 15.
                String prekey =
                        packageName.substring(packageName.length() - 16);

                String key =
                        packageName.substring(0, 16);

                int keyLen =
                        context.getPackageName().length();


                // The first decrypted value salts the password hash. The second is appended to the
                // request URL.
                String defaultPassword = EncryptDecryptUtil.decrypt(
                        "",
                        prekey,
                        key,
                        keyLen);

                String realKey =
                        EncryptDecryptUtil.decrypt(
                                "",
                                prekey,
                                key,
                                keyLen);

                // The request body carries the hash, never the typed password, together with the
                // device serial number.
                String hash = generateHashPassword(password, defaultPassword);
                String url = "https://backend.example/api/v1/" + getString(R.string.api) + realKey;

                Map<String, String> params = new LinkedHashMap<>();
                params.put(getString(R.string.request_password_hash_key), hash);
                params.put(
                        getString(R.string.serial_number_key),
                        DiagnosticsToolApplication.instance.getSerialNumber());

                AndroidHeadersRequest request =
                        new AndroidHeadersRequest(
                                this,
                                url,
                                new JSONObject(params),
                                new LoginResponseListener(this, 1),
                                new ActivityResponseHandler(this, 1));

                requestQueue.onResponse(request);
            }
        }
    }


    /**
     * Appends the salt to the password and encodes the result with the platform default charset,
     * which is UTF-8 on Android. It then takes the SHA-512 digest, which is always 64 bytes, and
     * appends one formatted piece per byte in digest order.
     */
    static String generateHashPassword(final String password, final String salt) {
        try {
            String saltedPassword = password + salt;
            byte[] hashedPassword =
                    MessageDigest.getInstance("SHA-512").digest(saltedPassword.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : hashedPassword) {
                stringBuilder.append(String.format("", b));
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            logger.atSevere().withCause(e)
                    .withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity",
                            "generateHashPassword", 444, "LoginActivity.java")
                    .log("generateHashPassword error");
            // On failure the method logs and returns an empty string, which startFtMode still puts
            // into the request.
            return "";
        }
    }

    /**
     * Builds the login request for the end-user and ASP paths. The URL ends in a key decrypted
     * from the same package-name slices as in startFtMode, so the 16-character precondition
     * applies here too. The body carries the device model from Build.MODEL plus a second model
     * value read below.
     */
    public void sendLoginRequest() {
        Context context =
                this.getApplicationContext();

        String packageName =
                context.getPackageName();

        String key =
                EncryptDecryptUtil.decrypt(
                        "",
                        packageName.substring(packageName.length() - 16),
                        packageName.substring(0, 16),
                        context.getPackageName().length());

        String url =
                "" + getString(R.string.logs) + key;

        Map<String, String> params = new LinkedHashMap<>();
        params.put(getString(R.string.request_model_key), Build.MODEL);

        String prop =
                getString(R.string.ro_product_model);

        // Settings.Global.getString returns null when no global setting exists under the name held
        // in ro_product_model.
        String output =
                Settings.Global.getString(getApplicationContext().getContentResolver(), prop);

        // Fall back to the system property when the global setting is not set.
        if (TransactionUtilsKt.isNullOrEmpty(output)) {
            // Runs getprop with the same name and takes the first line of output. With no output,
            // nextLine throws; the catch logs it and output keeps the value read from settings.
            try {
                Process process =
                        new ProcessBuilder("getprop", prop).start();
                Scanner scanner =
                        new Scanner(process.getInputStream());
                output = scanner.nextLine();
                scanner.close();
                process.destroy();
            } catch (Exception e) {
                logger.atWarning().withCause(e)
                        .withInjectedLogSite("com/google/android/wearable/diagnosticstool/login/LoginActivity",
                                "getProp", 165, "LoginActivity.java")
                        .log("Failed to getprop %s", prop);
            }
        }

        // This value is put in even when both lookups failed, so it can be null or empty here.
        params.put(getString(R.string.request_model_android), output);
        AndroidHeadersRequest request =
                new AndroidHeadersRequest(
                        this,
                        url,
                        new JSONObject(params),
                        new LoginResponseListener(this, 0),
                        new ActivityResponseHandler(this, 0));

        requestQueue.onResponse(request);
    }

    /**
     * The Java 9 part accessors give each unit as the remainder within the next larger unit. Zero
     * units are left out, and milliseconds and nanoseconds are dropped. For example, 26 hours and
     * 5 seconds gives 1, 2, 0 and 5, formatted as 1day2h5s. A zero Duration gives an empty string.
     */
    public static String formatDuration(Duration duration) {
        long days =
                duration.toDaysPart();

        int hours =
                duration.toHoursPart();

        int minutes =
                duration.toMinutesPart();

        int seconds =
                duration.toSecondsPart();

        StringBuilder builder = new StringBuilder();
        if (days != 0) {
            builder.append(days).append("day");
        }
        if (hours != 0) {
            builder.append(hours).append('h');
        }
        if (minutes != 0) {
            builder.append(minutes).append('m');
        }
        if (seconds != 0) {
            builder.append(seconds).append('s');
        }
        return builder.toString();
    }

    /**
     * Fades the given panel back in and the loading view out, undoing showLoadingFor.
     */
    public void showView(View view) {
        animateVisibility(view, View.VISIBLE);
        animateVisibility(loadingView, View.INVISIBLE);
    }

    /**
     * A titled dialog, set not cancelable, whose only button has a no-op listener.
     */
    public void showErrorDialog(String message) {
        ActionDialog alertDialog = new ActionDialog(this);
        alertDialog.setTitle(R.string.login_diag_error_title);
        alertDialog.setMessage(message);

        alertDialog.setPositiveButton(
                new NoOpDialogClickListener(1));

        alertDialog.setCancelable(false);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        alertDialog.show();
    }

    /**
     * The same as showErrorDialog but without a title. It is used for the station-selection
     * prompt.
     */
    public void showMessageDialog(String message) {
        ActionDialog alertDialog = new ActionDialog(this);
        alertDialog.setMessage(message);

        alertDialog.setPositiveButton(
                new NoOpDialogClickListener(0));

        alertDialog.setCancelable(false);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        alertDialog.show();
    }

    /**
     * Switches panels at once, without the fade that animateVisibility gives, and hides the FT
     * panel.
     */
    public void showAspPanel() {
        endUserPanel.setVisibility(View.INVISIBLE);
        this.aspPanel.setVisibility(View.VISIBLE);
        ftPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * The instant counterpart of showAspPanel. The end-user panel is the only one left visible.
     */
    public void showEndUserPanel() {
        endUserPanel.setVisibility(View.VISIBLE);
        aspPanel.setVisibility(View.INVISIBLE);
        ftPanel.setVisibility(View.INVISIBLE);
    }
}
