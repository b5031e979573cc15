/*
 * Sensor check for type 131084; all behavior comes from AbstractSensorChecker, which reads this
 * value in its constructor.
 */
package unnamed;

import android.content.Context;

public final class SensorChecker131084 extends AbstractSensorChecker {
    public SensorChecker131084(Context context, String str, Object obj) {
        super(context, str, obj);
    }

    @Override // unnamed.AbstractSensorChecker
    public final int getSensorType() {
        return 131084;
    }
}
