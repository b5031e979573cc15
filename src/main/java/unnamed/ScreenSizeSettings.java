/*
 * Holds a mutable static screen size value, 34 by default, and a class logger.
 */
package unnamed;

public final class ScreenSizeSettings {
    public static int screenSizeMm = 34;
    public static final GoogleLogger logger = GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/common/config/ScreenSizeConfig");
}
