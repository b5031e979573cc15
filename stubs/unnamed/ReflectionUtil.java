// Stand-in for AndroidX statics that R8 merged into one class: ViewCompat.getTransitionName,
// ViewConfigurationCompat.getScaledMinimumFlingVelocity and sqlite-framework's lazy getThreadSession lookup.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ReflectionUtil {
    public static String getViewName(View view) {
        return view.getTransitionName();
    }

    /** The smallest fling velocity for this device's axis and source; Integer.MAX_VALUE where it cannot fling. */
    public static int getFlingVelocity(Context context, ViewConfiguration config, int deviceId, int axis, int source) {
        if (Build.VERSION.SDK_INT >= 34) {
            return config.getScaledMinimumFlingVelocity(deviceId, axis, source);
        }
        InputDevice device = InputDevice.getDevice(deviceId);
        if (device == null || device.getMotionRange(axis, source) == null) {
            return Integer.MAX_VALUE;
        }
        Resources resources = context.getResources();
        int id = source == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL
                ? resources.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen", "android") : 0;
        if (id == 0) {
            return config.getScaledMinimumFlingVelocity();
        }
        int velocity = resources.getDimensionPixelSize(id);
        return velocity < 0 ? Integer.MAX_VALUE : velocity;
    }

    /** SQLiteDatabase.getThreadSession, looked up once on first use (null where it cannot be had). */
    public static Method getMethod() {
        return ThreadSession.METHOD;
    }

    private static final class ThreadSession {
        static final Method METHOD = (Method) new ReflectiveResolver(4).invoke();
    }
}
