/*
 * Sensor check for type 65550; all behavior comes from AbstractSensorChecker, which reads this
 * value in its constructor.
 */
package unnamed;

import android.content.Context;

public final class SensorChecker65550 extends AbstractSensorChecker {
    public SensorChecker65550(Context context, String str, Object obj) {
        super(context, str, obj);
    }

    @Override // unnamed.AbstractSensorChecker
    public final int getSensorType() {
        return 65550;
    }
}
