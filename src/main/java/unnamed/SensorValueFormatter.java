package unnamed;

/** Shows a three-axis sensor reading as its x, y and z values. */
public final class SensorValueFormatter {
    public static String format(float[] values) {
        return values[0] + ", " + values[1] + ", " + values[2];
    }
}
