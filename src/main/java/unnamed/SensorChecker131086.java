/*
 * Sensor check for type 131086; all behavior comes from AbstractSensorChecker, which reads this
 * value in its constructor.
 */
package unnamed;

import android.content.Context;

public final class SensorChecker131086 extends AbstractSensorChecker {
    public SensorChecker131086(Context context, String str, Object obj) {
        super(context, str, obj);
    }

    @Override // unnamed.AbstractSensorChecker
    public final int getSensorType() {
        return 131086;
    }
}
