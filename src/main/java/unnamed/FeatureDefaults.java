/*
 * Holds the default value of each feature flag as a string in one static map, filled once when the
 * class is first loaded. Five keys default to "true" (legacy fingerprint, SIM, IMEI, in-ROM
 * portrait camera and audio jack), and every other key defaults to "false". Values are the strings
 * "true" and "false", not Boolean objects, so readers must compare or parse the text.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Default values of feature flags. */
public final class FeatureDefaults {
  /**
   * A plain HashMap keyed by flag name; get returns null for a key not listed here, so callers
   * need their own fallback for unknown flags.
   */
  public static final Map DEFAULTS = new HashMap();

  static {
    // Several keys here, such as reverse charging, rainbow sensor, laser autofocus, wireless
    // charging, SIM, foldable device, ranging distance, tablet and camera_request_insert_nonstop,
    // also appear in FeatureKeys.KEYS. Most keys in that list have no default here.
    DEFAULTS.put("support_reverse_charging", "false");
    DEFAULTS.put("support_rainbow_sensor", "false");
    DEFAULTS.put("support_infrared_camera", "false");
    DEFAULTS.put("support_laser_detection_autofocus", "false");
    DEFAULTS.put("support_wireless_charging", "false");
    DEFAULTS.put("support_landscape_wireless_charging", "false");
    DEFAULTS.put("support_multi_biometrics", "false");
    // The chamber keys form one group, each with its own flag, so a device can enable the chamber
    // and then only some of its sub-checks.
    DEFAULTS.put("support_chamber", "false");
    DEFAULTS.put("support_chamber_camera_flash", "false");
    DEFAULTS.put("support_chamber_vibrator", "false");
    DEFAULTS.put("support_chamber_audio", "false");
    DEFAULTS.put("support_chamber_display", "false");
    DEFAULTS.put("support_chamber_display_line_defect", "false");
    DEFAULTS.put("support_chamber_calibration", "false");
    DEFAULTS.put("support_chamber_calibration_acoustic_compensation", "false");
    DEFAULTS.put("support_chamber_touch", "false");
    DEFAULTS.put("support_receiver", "false");
    DEFAULTS.put("support_fingerprint_calibration", "false");
    DEFAULTS.put("support_fingerprint_auto", "false");
    // Of the four fingerprint flags, only the legacy path is on by default; calibration, auto and
    // ultrasonic stay off.
    DEFAULTS.put("support_fingerprint_legacy", "true");
    DEFAULTS.put("support_fingerprint_ultrasonic", "false");
    DEFAULTS.put("support_sim", "true");
    DEFAULTS.put("support_imei", "true");
    DEFAULTS.put("support_media_combo", "false");
    DEFAULTS.put("support_individual_camera_failure_code", "false");
    DEFAULTS.put("support_in_rom_4k60fps_video_checker", "false");
    DEFAULTS.put("support_in_rom_50mp_capture_checker", "false");
    DEFAULTS.put("support_in_rom_portrait_camera", "true");
    // This key and the few that start with disable_, use_, apply_ or remove_ break the support_
    // naming, so code must not assume every flag starts with support_.
    DEFAULTS.put("camera_request_insert_nonstop", "false");
    DEFAULTS.put("support_hardware_face_auth", "false");
    DEFAULTS.put("support_in_rom_outer_front_camera", "false");
    DEFAULTS.put("support_wic_chamber", "false");
    DEFAULTS.put("support_foldable_device", "false");
    DEFAULTS.put("disable_top_speaker", "false");
    DEFAULTS.put("support_pogo_pin", "false");
    DEFAULTS.put("support_ranging_distance", "false");
    DEFAULTS.put("support_hinge_data_collection", "false");
    DEFAULTS.put("support_tablet", "false");
    DEFAULTS.put("support_touch_calibration", "false");
    DEFAULTS.put("support_simplified_display_checker", "false");
    DEFAULTS.put("support_speaker_hal_signal", "false");
    // The use_ and apply_ flags default to "false" like their paired support_ flags, so a feature
    // and the use of its result are switched on separately.
    DEFAULTS.put("use_speaker_hal_signal_as_part_of_result", "false");
    DEFAULTS.put("support_switch_display", "false");
    DEFAULTS.put("support_usb_c_display", "false");
    DEFAULTS.put("support_factory_hidden_checker", "false");
    DEFAULTS.put("support_camera_prediction", "false");
    DEFAULTS.put("support_camera_prediction_model_from_server", "false");
    DEFAULTS.put("apply_camera_prediction_result", "false");
    DEFAULTS.put("support_audio_jack", "true");
    DEFAULTS.put("use_low_sound_no_sound_as_part_of_result", "false");
    DEFAULTS.put("support_display_prediction", "false");
    DEFAULTS.put("apply_display_prediction_result", "false");
    DEFAULTS.put("support_vb_key", "false");
    DEFAULTS.put("support_manual_hinge_check", "false");
    DEFAULTS.put("support_battery_health_from_bdl", "false");
    DEFAULTS.put("apply_battery_health_result", "false");
    DEFAULTS.put("remove_hidden_wireless_charging_check", "false");
    DEFAULTS.put("support_display_factory_pattern", "false");
    Pattern.compile("[A-Za-z]{2}[0-9]{2}");
  }
}
