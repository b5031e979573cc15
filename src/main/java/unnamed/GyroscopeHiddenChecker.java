/*
 * A SensorHiddenChecker fixed to kind 4; the context, name and factory pass through unchanged.
 */
package unnamed;

import android.content.Context;

public final class GyroscopeHiddenChecker extends SensorHiddenChecker {
    public GyroscopeHiddenChecker(Context context, String name, Object factory) {
        super(context, name, 4, factory);
    }
}
