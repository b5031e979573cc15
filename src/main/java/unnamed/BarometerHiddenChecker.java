/*
 * Hands its context and name to SensorHiddenChecker, with fixed argument 6 and a kind-0
 * ObjectSupplier.
 */
package unnamed;

import android.content.Context;

public final class BarometerHiddenChecker extends SensorHiddenChecker {
    public BarometerHiddenChecker(Context context, String name, Object factory) {
        super(context, name, 6, new ObjectSupplier(0));
    }
}
