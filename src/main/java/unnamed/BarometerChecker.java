/*
 * Checks a barometer reading. Only the first value of the event is used: it passes when it lies in
 * the closed range 700 to 1084.8 and fails otherwise, with the range written into the message.
 */
package unnamed;

import java.util.Locale;

//气压计
public final class BarometerChecker extends SensorCheck {

    // 气压验证范围
    private static final float MIN_VALID_MMHG = 700.0f;
    private static final float MAX_VALID_MMHG = 1084.8f;

    @Override
    public boolean isValid() {
        // Both bounds are inclusive, so 700.0 and 1084.8 pass. A reading of 1013.25 passes and
        // 650.0 fails, and with no stored values the check is false.
        return this.values != null && this.values[0] >= MIN_VALID_MMHG
                && this.values[0] <= MAX_VALID_MMHG;
    }

    @Override
    public void update(float[] values) {
        // The incoming array must be non-null and non-empty. It is copied only when the first
        // reading differs from the stored one, so the checker never keeps a reference to the
        // caller's array.
        if (this.values == null || this.values[0] != values[0]) {
            this.values = values.clone();
        }
        // The status is recomputed on every update, even when the stored values were kept, so
        // "pass" and "fail" always follow the latest reading.
        if (this.isValid()) {
            this.status = "pass";
            this.message = "";
        } else {
            this.status = "fail";
            this.message = String.format(Locale.getDefault(),
                    "The barometer sensor value is out of pass threshold:%f ~ %f",
                    MIN_VALID_MMHG, MAX_VALID_MMHG);
            String.format(Locale.getDefault(), "%f (pressure)",
                    this.values != null ? this.values[0] : 0.0f);
        }
    }

    @Override
    public String formatResult(float[] values) {
        // Only the first element is formatted, so the array must have at least one entry.
        return String.valueOf(values[0]);
    }
}
