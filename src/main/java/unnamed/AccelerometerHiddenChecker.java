/*
 * A SensorHiddenChecker with the given context and name, and fixed values for its other settings.
 */
package unnamed;

import android.content.Context;

public final class AccelerometerHiddenChecker extends SensorHiddenChecker {
    public AccelerometerHiddenChecker(Context context, String name, Object factory) {
        super(context, name, 1, new ObjectSupplier(1));
    }
}
