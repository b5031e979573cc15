/*
 * Checks a three-axis sensor: each event updates the per-axis values and enabled flags for axes 0
 * to 2, and the check passes only when all three flags satisfy the same predicate.
 */
package unnamed;

import java.util.Arrays;
import java.util.stream.IntStream;

public final class ThreeAxisSensorChecker extends SensorCheck {


    public final float[] axisValues = new float[]{0.0f, 0.0F, 0.0F};
    /**
     * One flag per axis, starting at 0 and updated through ValueUpdater; isValid reads all three.
     */
    public final int[] axisEnabled = {0, 0, 0};

    @Override
    public void update(float[] event) {
        IntStream.range(0, 3).forEach(new ValueUpdater(this, event, 1));
        // The status and message are recomputed from the flags after every event, so a check that
        // has passed can turn to fail again.
        boolean allEnabled = isValid();
        status = allEnabled ? "pass" : "fail";
        message = allEnabled ? "" : "sensor is not successfully enabled";

    }

    @Override
    public boolean isValid() {
        // allMatch needs every one of the three entries to satisfy the predicate.
        return Arrays.stream(axisEnabled).allMatch(new ThreeOrMorePredicate(1));
    }

    @Override
    public String formatResult(float[] values) {
        return  SensorValueFormatter.format(values);
    }
}
