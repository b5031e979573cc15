/*
 * Process-wide device settings held in mutable statics: the current mode, the product and build
 * type, and a map of feature flags seeded with string defaults. Mode checks compare the current
 * mode's label, feature checks parse the flag text as a boolean, and the combined checks join the
 * two. Every answer therefore reflects whatever mode and flags were set last.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Objects;

import java.util.HashMap;
import java.util.Map;

public final class DeviceConfig {
    /**
     * Values are the strings "true" or "false"; the keys match SupportedFeatures.featureKeys.
     */
    public static final Map featureFlags;
    /**
     * DEFAULT_MODE has an empty label, so each label-based mode check below returns false until
     * another mode is set.
     */
    public static DeviceMode mode = DeviceMode.DEFAULT_MODE;
    public static ProductType productType = ProductType.UNKNOWN;
    public static BuildType buildType = BuildType.UNKNOWN;

    static {
        HashMap hashMap = new HashMap();
        featureFlags = hashMap;
        hashMap.put("support_air_leak", "false");
        hashMap.put("support_lte", "false");
        hashMap.put("support_wireless_charging", "false");
        hashMap.put("support_wired_charging", "false");
        hashMap.put("support_mechanical_band", "true");
        hashMap.put("support_smart_band", "false");
        hashMap.put("support_ecg", "true");
        hashMap.put("support_ppg", "true");
        hashMap.put("support_heart_rate", "false");
        hashMap.put("support_blood_oxygen", "false");
        hashMap.put("support_crown_button", "true");
        hashMap.put("support_customized_wording", "false");
        hashMap.put("support_hidden_checker", "false");
        hashMap.put("support_power_button", "false");
        hashMap.put("support_nfc_reader", "false");
        hashMap.put("support_multi_touch", "false");
        hashMap.put("support_special_checker_order", "false");
        hashMap.put("support_flashlight", "true");
        hashMap.put("support_wifi", "true");
    }

    public static boolean isAspMode() {
        // The empty-label guard keeps DEFAULT_MODE from counting as any labelled mode.
        return !TextUtils.isEmpty(mode.label) && TextUtils.equals(mode.label, DeviceMode.ASP_MODE.label);
    }

    public static boolean isEndUserMode() {
        // Unlike the other mode checks, this compares the enum constants rather than their labels.
        return Objects.equals(mode, DeviceMode.END_USER_MODE);
    }

    public static boolean isFeatureSupported(String str) {
        // A missing key yields null, which parseBoolean reads as false, as it does any text other
        // than "true" in any letter case.
        return Boolean.parseBoolean((String) featureFlags.get(str));
    }

    public static boolean isFactoryMode() {
        return !TextUtils.isEmpty(mode.label) && TextUtils.equals(mode.label, DeviceMode.FT_MODE.label);
    }

    public static boolean isOfflineMode() {
        return !TextUtils.isEmpty(mode.label) && TextUtils.equals(mode.label, DeviceMode.OFFLINE_MODE.label);
    }

    public static boolean isAirLeakSupported() {
        // Always false in factory mode, whatever the flag says.
        return !isFactoryMode() && isFeatureSupported("support_air_leak");
    }

    public static boolean isCustomWordingEnabled() {
        // ASP mode turns custom wording on even when the flag is "false".
        return (isAspMode()) || isFeatureSupported("support_customized_wording");
    }

    public static boolean isSpecialOrderEnabled() {
        // Factory mode alone is not enough; the flag must also read "true".
        return isFactoryMode() && isFeatureSupported("support_special_checker_order");
    }

    public static boolean hasTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.telephony");
    }

    public static boolean isRestrictedMode() {
        // True for ASP, offline or end-user mode; factory and default mode are not restricted.
        return (isAspMode() || isOfflineMode()) || isEndUserMode();
    }

    /** Userdebug and eng builds of the system. */
    public static boolean isDebugBuild() {
        return "userdebug".equals(Build.TYPE) || "eng".equals(Build.TYPE);
    }

    /** Builds signed with the platform test keys. */
    public static boolean isTestBuild() {
        // A null TAGS value gives false instead of throwing.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    /** Logged in at a reboot station. */
    public static boolean isRebootMode() {
        return buildType == BuildType.REBOOT;
    }

    /** The system runs in the watch UI mode. */
    public static boolean isDeviceLikelyWatch() {
        // Masks uiMode down to its type bits before comparing with the watch type.
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_WATCH;
    }
}
