/*
 * A SensorHiddenChecker fixed to kind 5 that hands the superclass the context, the name and a
 * fresh ObjectSupplier(2).
 */
package unnamed;

import android.content.Context;

public final class LightHiddenChecker extends SensorHiddenChecker {
    public LightHiddenChecker(Context context, String name, Object factory) {
        super(context, name, 5, new ObjectSupplier(2));
    }
}
