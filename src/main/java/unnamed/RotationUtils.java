package unnamed;

import android.content.Context;
import android.hardware.Sensor;

import java.util.Collections;
import java.util.Map;

/**
 * Static helpers: sensor listeners bound to a lifecycle, the app's HTTP request queue, and the
 * product specs and check settings.
 */
public final class RotationUtils {
  /** Product specs from the login response ("product_specs"), by name. */
  public static Map<String, JsonElement> productSpecs = Collections.emptyMap();

  /** Crown rotation, in degrees, that the crown-button check asks for. */
  private static final float TARGET_ANGLE = 360.0f;

  private static RoomTracker requestQueue;

  /** One queue for the whole app, created on first use. */
  public static synchronized RoomTracker getRequestQueue(Context context) {
    if (requestQueue == null) {
      requestQueue = new RoomTracker(null, BasicNetwork.HTTP);
    }
    return requestQueue;
  }

  /** Registers the listener with the sensor type it names, while the owner is resumed. */
  public static boolean startCheck(Context context, LifecycleOwner owner, SensorCheckConfig listener) {
    return startCheckWithMode(context, owner, listener.sensorType, listener);
  }

  /**
   * Registers the listener with the default sensor of the type while the owner is resumed. A
   * resumed owner registers at once, so the result tells whether the sensor is there.
   */
  public static boolean startCheckWithMode(
      Context context, LifecycleOwner owner, int sensorType, SensorReadingListener listener) {
    return new SensorLifecycleListener(context, owner, sensorType, listener).registered;
  }

  /** Feeds the pressure sensor to the handler while the owner is resumed. */
  public static void lockRotation(Context context, LifecycleOwner owner, RotationHandler handler) {
    startCheckWithMode(context, owner, Sensor.TYPE_PRESSURE, handler);
  }

  public static float getTargetAngle() {
    return TARGET_ANGLE;
  }

  /** Accumulated rotation that passes the crown-button check. */
  public static float getThreshold() {
    return TARGET_ANGLE;
  }

  public static AirLeakSettings createSettings() {
    return new AirLeakSettings();
  }
}
