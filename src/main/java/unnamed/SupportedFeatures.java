/*
 * Annotation kept only in source whose constant lists the nineteen feature keys that
 * DeviceConfig.featureFlags seeds, in the same order.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SupportedFeatures {
    /**
     * Twelve keys are passed one by one and the remaining seven as the trailing array.
     */
    ImmutableList featureKeys = ImmutableList.of("support_air_leak", "support_lte", "support_wireless_charging", "support_wired_charging", "support_mechanical_band", "support_smart_band", "support_ecg", "support_ppg", "support_heart_rate", "support_blood_oxygen", "support_crown_button", "support_customized_wording", new String[]{"support_hidden_checker", "support_power_button", "support_nfc_reader", "support_multi_touch", "support_special_checker_order", "support_flashlight", "support_wifi"});
}
