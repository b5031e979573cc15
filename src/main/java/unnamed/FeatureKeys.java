/*
 * Declares the ordered list of feature keys the checks use, held as a constant on a
 * source-retention annotation type. SOURCE retention drops the annotation from class files, but
 * the KEYS field is still an ordinary static constant that other classes can read.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Keys of the supported features. */
@Retention(RetentionPolicy.SOURCE)
public @interface FeatureKeys {

  /**
   * The first twelve keys are passed as separate arguments and the remaining twenty-five as one
   * array, giving thirty-seven keys in the order written. Some of them, such as support_sim and
   * support_tablet, also have defaults in FeatureDefaults.
   */
  public static final ImmutableList KEYS = ImmutableList.of("support_light_sensor",
          "support_p_sensor", "support_barometer_sensor", "support_gyroscope_sensor",
          "support_accelerometer_sensor", "support_active_edge", "support_hall_sensor",
          "support_rainbow_sensor", "support_laser_detection_autofocus", "support_magnetometer",
          "support_thermometer_sensor", "support_bluetooth",
          new String[]{"support_wifi", "support_nfc",
          "support_gps", "support_camera_flash", "support_front_camera_picture",
          "support_rear_camera_picture", "support_speaker", "support_top_speaker",
          "support_microphone", "support_headset",
          "support_backlight", "support_display", "support_touch", "support_wired_charging",
          "support_reverse_charging", "support_fingerprint", "support_face_auth",
          "support_wireless_charging", "support_sim", "support_vibrator", "support_button",
          "support_foldable_device", "support_ranging_distance", "support_tablet",
          "camera_request_insert_nonstop"});
}
