/*
 * Keeps one in-memory diagnostic report for the whole process and exposes it to the rest of the
 * app through the static instance. Checker results arrive through putResultToJson, which replaces
 * the named entry in items and rebuilds the sorted triageCodes list. canSubmit, hasAnyFailResult
 * and getSkippedItems read the same items array. addJsonObject later writes header fields, device
 * identity and items into json, so testType, timestamp, loginTime, totalTime and the
 * no-fault-found codes should be set before it runs. onCreate sets up the logging backend once per
 * process, records the version and screen size, and creates the repository returned by getBuilder.
 */
package com.google.android.wearable.diagnosticstool.main;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.time.Instant;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BuildType;
import unnamed.CheckerResultJson;
import unnamed.ImmutableList;
import unnamed.ImmutableListCollectors;
import unnamed.RegularImmutableList;
import unnamed.DefaultLoggingProvider;
import unnamed.DeviceConfig;
import unnamed.DiagnosticModel;
import unnamed.GoogleLogger;
import unnamed.LoggerBackendConfig;
import unnamed.LoggerBackendDefaults;
import unnamed.LoggerBackendGuard;
import unnamed.LoggerBackends;
import unnamed.LoggingContext;
import unnamed.NetworkStateObserver;
import unnamed.ResultFactory;
import unnamed.ScreenSizeSettings;
import unnamed.TriageCodeRepository;
import unnamed.TriageCodesProvider;
import unnamed.Gson;
import unnamed.TypeToken;

/** Global application. */
public class DiagnosticsToolApplication extends Application
    implements TriageCodesProvider {

  public static final GoogleLogger logger = GoogleLogger.forClassName(
      "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication");

  // Log initialization flag
  private static final AtomicBoolean loggerConfigured = new AtomicBoolean(false);

  /** Application instance. */
  public static DiagnosticsToolApplication instance;

  // App Version
  public String appVersion;

  /**
   * Report root filled by addJsonObject; calling it again overwrites the same keys, since
   * JSONObject.put replaces an existing value.
   */
  public final JSONObject json = new JSONObject();
  /**
   * One object per checked item with name, result, timestamp_millis, checker_time and comment;
   * putResultToJson removes entries with the same name before appending a new one.
   */
  public final JSONArray items = new JSONArray();
  public long lastUpdate;

  public boolean enabled;
  final String diagnosisId = "wear diagnosis";

  /**
   * Starts empty, so the report's no_fault_found array stays empty until setNoFaultFoundCodes
   * runs.
   */
  public ImmutableList noFaultFoundCodes = RegularImmutableList.EMPTY;
  /**
   * Replaced by setTriageCodesNumber after every result: the codes of all items together, sorted,
   * with duplicates kept.
   */
  public List<String> triageCodes = new ArrayList<>();

  /**
   * Left at EPOCH, the report's timestamp_millis is 0.
   */
  public Instant timestamp = Instant.EPOCH;
  /**
   * Compared with "Full" in addJsonObject, so it must not be null; hence the empty default.
   */
  public String testType = "";
  public String loginTime = "";
  public String totalTime = "";

  public DiagnosticModel catalog;
  public NetworkStateObserver state;

  /**
   * Assigned only in onCreate; getBuilder returns null before that.
   */
  private TriageCodeRepository checker;


  /**
   * Only the OQC build type rewrites codes, replacing every "T" with "Q" (e.g. "T12" becomes
   * "Q12"); other build types return the input unchanged.
   */
  public static final String mapStationName(String station) {
    if (DeviceConfig.buildType != BuildType.OQC) return station;

    return station.replace("T", "Q");
  }

  /**
   * Applies the station mapping to each code and keeps their order.
   */
  private ImmutableList toTriageCodes(List<String> codes) {
    return (ImmutableList) codes.stream()
        .map(DiagnosticsToolApplication::mapStationName)
        .collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
  }

  @Override
  public final TriageCodeRepository getBuilder() {
    return checker;
  }

  public final ImmutableList getSkippedItems() {
    // Starts from every item the catalog excludes; catalog must be assigned before this is called.
    ArrayList<String> skippedItems = new ArrayList<>(catalog.getExcludedItems());
    try {
      for (int i = 0; i < items.length(); i++) {
        // List.remove(Object) drops only the first match, and names not in the list are ignored.
        skippedItems.remove(items.getJSONObject(i).getString("name"));
      }
    } catch (JSONException e) {
      logger.atSevere().withCause(e)
          .withInjectedLogSite(
              "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
              "getSkippedItems", 427, "DiagnosticsToolApplication.java")
          .log("getSkippedItems error");
    }
    // After a JSON error the names removed so far stay removed and the rest are returned.
    return ImmutableList.copyOf(skippedItems);
  }

  public final String getImei() {
    // End-user mode is checked first, so it wins over offline mode.
    if (DeviceConfig.isEndUserMode()) {
      return "Wearable End User";
    }

    if (DeviceConfig.isOfflineMode()) {
      return "unknown";
    }

    // Reading the IMEI needs phone-state permission; without it the call throws SecurityException,
    // which maps to "unknown".
    TelephonyManager telephonyManager = getSystemService(TelephonyManager.class);
    try {
      String imei = telephonyManager.getImei();
      // TextUtils.isEmpty treats null like "", so either gives "unknown".
      return TextUtils.isEmpty(imei) ? "unknown" : imei;
    } catch (SecurityException e) {
      return "unknown";
    }
  }

  public final String getSerialNumber() {
    if (DeviceConfig.isEndUserMode()) {
      return "Wearable End User";
    }

    if (DeviceConfig.isOfflineMode()) {
      return "unknown";
    }

    try {
      // Also needs phone-state permission, hence the SecurityException branch.
      return Build.getSerial();
    } catch (SecurityException e) {
      logger.atSevere()
          .withInjectedLogSite(
              "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
              "getSerialNumber", 273, "DiagnosticsToolApplication.java")
          .log("Phone state permission is not granted.");
      return "unknown";
    }
  }

  public final void addJsonObject() {
    try {
      json.put("id", diagnosisId);
      // Each field has its own try block, so one failing put is logged and the remaining fields
      // are still written.
      try {
        json.put("imei", getImei());
        json.put("sn", getSerialNumber());
      } catch (JSONException e) {
        logger.atSevere().withCause(e)
            .withInjectedLogSite(
                "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
                "putImeiAndSnToJson", 601, "DiagnosticsToolApplication.java")
            .log("putImeiAndSnToJson error");
      }
      try {
        json.put("timestamp_millis", timestamp.toEpochMilli());
      } catch (JSONException e) {
        logger.atSevere().withCause(e)
            .withInjectedLogSite(
                "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
                "putTimestampToJson", 611, "DiagnosticsToolApplication.java")
            .log("putTimestampToJson error");
      }
      try {
        // Product name value is from ro.product.model and
        //  rom version value is from ro.build.id
        json.put("product_name", Build.MODEL);
        json.put("rom_version", Build.ID);
      } catch (JSONException e) {
        logger.atSevere().withCause(e)
            .withInjectedLogSite(
                "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
                "putDeviceInfoToJson", 621, "DiagnosticsToolApplication.java")
            .log("putDeviceInfoToJson error");
      }
      try {
        json.put("app_version", appVersion == null ? "" : appVersion);
      } catch (JSONException e) {
        logger.atSevere().withCause(e)
            .withInjectedLogSite(
                "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
                "putAppVersionToJson", 534, "DiagnosticsToolApplication.java")
            .log("putAppVersionToJson error");
      }
      try {
        json.put("sub_asp", DeviceConfig.productType.toString());
      } catch (JSONException e) {
        logger.atSevere().withCause(e)
            .withInjectedLogSite(
                "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
                "putSubAspToJson", 543, "DiagnosticsToolApplication.java")
            .log("putSubAspToJson error");
      }
      try {
        json.put("station", DeviceConfig.buildType.toString());
      } catch (JSONException e) {
        logger.atSevere().withCause(e)
            .withInjectedLogSite(
                "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
                "putStationToJson", 552, "DiagnosticsToolApplication.java")
            .log("putStationToJson error");
      }
      try {
        json.put("test_type", testType);
      } catch (JSONException e) {
        logger.atSevere().withCause(e)
            .withInjectedLogSite(
                "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
                "putTestTypeToJson", 561, "DiagnosticsToolApplication.java")
            .log("putTestTypeToJson error");
      }
      try {
        JSONArray nffCodes = new JSONArray();
        // Copies the codes already mapped by setNoFaultFoundCodes.
        noFaultFoundCodes.forEach(nffCodes::put);
        json.put("no_fault_found", nffCodes);
      } catch (JSONException e) {
        logger.atSevere().withCause(e)
            .withInjectedLogSite(
                "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
                "putNoFaultFoundTriageCodesList", 572, "DiagnosticsToolApplication.java")
            .log("putNoFaultFoundTriageCodesList error");
      }
      try {
        json.put("login_time", loginTime);
      } catch (JSONException e) {
        logger.atSevere().withCause(e)
            .withInjectedLogSite(
                "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
                "putLoginTime", 581, "DiagnosticsToolApplication.java")
            .log("putLoginTime error");
      }
      try {
        String total;
        // A Full test reports totalTime as set by the caller; any other test sums checker_time
        // over the items.
        if (testType.equals("Full")) {
          total = totalTime;
        } else {
          // AtomicInteger serves as a mutable counter, since the lambda cannot assign a local
          // variable.
          AtomicInteger seconds = new AtomicInteger();
          IntStream.range(0, items.length())
              .forEach(i -> accumulateElapsed(seconds, i));
          // Seconds are shown as minutes:seconds and minutes are not capped: 125 gives "02:05",
          // 3700 gives "61:40", and 0 gives an empty string.
          total = seconds.get() == 0
              ? ""
              : String.format(Locale.getDefault(), "%02d:%02d",
                  seconds.get() / 60,
                  seconds.get() % 60);
        }
        json.put("total_time", total);
      } catch (JSONException e) {
        logger.atSevere().withCause(e)
            .withInjectedLogSite(
                "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
                "putDiagnosticTotalTime", 475, "DiagnosticsToolApplication.java")
            .log("putDiagnosticTotalTime error");
      }
      // These three puts share the outer try; a failure here skips the ones after it.
      json.put("diagnostic_mode", DeviceConfig.mode.label);
      json.put("item", items);
      json.put("comment", "");
    } catch (JSONException e) {
      logger.atSevere().withCause(e)
          .withInjectedLogSite(
              "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
              "addJsonObject", 219, "DiagnosticsToolApplication.java")
          .log("addJsonObject error");
    }
  }

  /**
   * An item without a readable checker_time is logged and adds nothing to the sum.
   */
  private void accumulateElapsed(AtomicInteger seconds, int index) {
    try {
      seconds.set(seconds.get()
          + items.getJSONObject(index).getInt("checker_time"));
    } catch (JSONException e) {
      logger.atSevere().withCause(e).log("accumulate elapsed time error");
    }
  }

  /**
   * Turns one checker result into an item entry: auto and manual parts become entries in a result
   * array, and a part whose result is "not_ready" is left out.
   */
  public final void putResultToJson(ResultFactory result, String item) {
    JSONArray jresult = new JSONArray();
    try {
      if (!TextUtils.equals(result.autoResult, "not_ready")) {
        jresult.put(CheckerResultJson.create(
            "auto",
            result.autoResult,
            result.autoDetails,
            result.autoData,
            toTriageCodes(result.autoTriageCodes)));
      }
      if (!TextUtils.equals(result.manualResult, "not_ready")) {
        jresult.put(CheckerResultJson.create(
            "manual",
            result.manualResult,
            result.manualDetails,
            result.manualData,
            toTriageCodes(result.manualTriageCodes)));
      }
      // Any existing entry with this name is removed first, so a new result replaces the old one.
      for (int i = 0; i < items.length(); i++) {
        if (items.getJSONObject(i).getString("name").equals(item)
            && items.length() > 0) {
          items.remove(i);
        }
      }
      // If both parts were "not_ready", the old entry is removed and nothing replaces it.
      if (jresult.length() > 0) {
        items.put(new JSONObject()
            .put("name", item)
            .put("result", jresult)
            .put("timestamp_millis", result.timestamp.toEpochMilli())
            .put("checker_time", result.checkerTime)
            .put("comment", result.comment));
      }
      // Triage codes are recomputed from all items, not only this one.
      setTriageCodesNumber(items);
    } catch (JSONException e) {
      logger.atSevere().withCause(e)
          .withInjectedLogSite(
              "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
              "putResultToJson", 392, "DiagnosticsToolApplication.java")
          .log("putResultToJson error");
    }
  }

  private void setTriageCodesNumber(JSONArray items) {
    List<String> triageCodesArray = new ArrayList<>();
    try {
      for (int i = 0; i < items.length(); i++) {
        JSONArray result = items.getJSONObject(i).getJSONArray("result");
        for (int j = 0; j < result.length(); j++) {
          // Each result's t_codes is read as a JSON-encoded string array and parsed with Gson.
          String codes = result.getJSONObject(j).getString("t_codes");
          triageCodesArray.addAll(
              (Collection<String>) new Gson().fromJson(codes, new TypeToken<List<String>>() {
              }.type));
        }
      }
    } catch (JSONException e) {
      logger.atSevere().withCause(e)
          .withInjectedLogSite(
              "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
              "setTriageCodesNumber", 684, "DiagnosticsToolApplication.java")
          .log("setTriageCodesNumber error");
    }
    // Runs even after a JSON error, so a partly filled list is still sorted and stored.
    Collections.sort(triageCodesArray);
    this.triageCodes = triageCodesArray;
  }

  public final void setNoFaultFoundCodes(ImmutableList noFaultFoundCodes) {
    // Same station mapping as toTriageCodes, applied to every code before it is stored.
    this.noFaultFoundCodes =
        (ImmutableList) noFaultFoundCodes.stream()
            .map(code -> mapStationName((String) code))
            .collect(ImmutableListCollectors.TO_IMMUTABLE_LIST);
  }

  /**
   * Needs at least itemsSize item entries and no failed result; e.g. 4 items with itemsSize 5
   * returns false before any result is checked.
   */
  public final boolean canSubmit(int itemsSize) {
    if (items.length() < itemsSize) return false;

    return !hasAnyFailResult();
  }

  public final boolean hasAnyFailResult() {
    try {
      // Checks both auto and manual entries of every item and stops at the first "fail".
      for (int i = 0; i < items.length(); i++) {
        JSONArray array = items.getJSONObject(i).getJSONArray("result");
        for (int j = 0; j < array.length(); j++) {
          if (TextUtils.equals(
              array.getJSONObject(j).getString("result"),
              "fail")) {
            return true;
          }
        }
      }
    } catch (JSONException e) {
      logger.atSevere().withCause(e)
          .withInjectedLogSite(
              "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
              "hasAnyFailResult", 141, "DiagnosticsToolApplication.java")
          .log("hasAnyFailResult error");
    }
    // Also reached after a JSON error, so unreadable items count as no failure.
    return false;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    if (!loggerConfigured.getAndSet(true)) {
      LoggerBackendConfig defaults = LoggerBackendDefaults.DEFAULT_CONFIG;
      LoggerBackendConfig config = new LoggerBackendConfig(
          2, defaults.level, true, defaults.names, defaults.options);
      // A second, separate guard; if something else has already claimed backend setup, startup
      // fails with this exception.
      if (!LoggerBackendGuard.CONFIGURED.compareAndSet(false, true)) {
        throw new IllegalStateException("Logger backend configuration may only occur once.");
      }
      // Retry only while no configuration has been stored yet.
      while (!LoggerBackends.CONFIG.compareAndSet(null, config)) {
        // compareAndSet failed, but the slot may still read null, and the loop then tries again; a
        // stored configuration ends setup with an exception.
        if (LoggerBackends.CONFIG.get() != null) {
          throw new IllegalStateException("Logger backends can only be configured once.");
        }
      }
      // Runs only after the configuration is stored; the default provider is installed last.
      LoggerBackends.onConfigured();
      LoggingContext.INSTANCE.provider.set(DefaultLoggingProvider.INSTANCE);
    }
    // Set after logging setup, so code reaching the app through instance finds logging ready.
    instance = this;
    try {
      appVersion = getPackageManager()
          .getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES)
          .versionName;
    } catch (PackageManager.NameNotFoundException e) {
      logger.atSevere().withCause(e)
          .withInjectedLogSite(
              "com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication",
              "getAppVersion", 235, "DiagnosticsToolApplication.java")
          .log("getAppVersion error");
      // An empty version keeps app_version in the report a string rather than null.
      appVersion = "";
    }
    // e.g. a round screen 390 px wide at xdpi 320 is 1.21875 in, times 25.4 is 30.956, which
    // rounds to 31 mm.
    DisplayMetrics dm = getResources().getDisplayMetrics();
    boolean screenRound = getResources().getConfiguration().isScreenRound();
    // Screen size in millimetres: width for round screens, diagonal otherwise.
    ScreenSizeSettings.screenSizeMm = (int) (screenRound
        ? Math.rint((double) dm.widthPixels / dm.xdpi * 25.4)
        : Math.rint(Math.hypot((double) dm.widthPixels / dm.xdpi,
            (double) dm.heightPixels / dm.ydpi) * 25.4));
    ScreenSizeSettings.logger.atInfo()
        .withInjectedLogSite(
            "com/google/android/wearable/diagnosticstool/common/config/ScreenSizeConfig",
            "setScreenSizeByDisplayMetrics", 39, "ScreenSizeConfig.kt")
        .logFormatted("screen size in mm: %d", ScreenSizeSettings.screenSizeMm);
    // Created last, after instance and appVersion are set.
    checker = new TriageCodeRepository(this);
  }
}
