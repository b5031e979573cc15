/*
 * Holds the pressure and threshold lists to analyze together with freshly created settings; the
 * constructor rejects null lists via getClass(), and FAIL_RESULT is a shared ERROR_NO_DATA failure
 * with the message "No data.".
 */
package unnamed;

import java.util.List;

public class AirLeakConfig {
    public static final AirLeakResult FAIL_RESULT;
    public final AirLeakSettings config;
    public final List pressures;
    public final List thresholds;

    public AirLeakConfig(List pressures, List thresholds, DbUtils fastThresholdAnalyzer) {
        pressures.getClass();
        thresholds.getClass();
        this.pressures = pressures;
        this.thresholds = thresholds;
        this.config = RotationUtils.createSettings();
    }

    static {
        AirLeakStatus status = AirLeakStatus.ERROR_NO_DATA;
        FAIL_RESULT = new AirLeakResult("fail", status, "No data.");
    }
}
