package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Air-leak analyzer helpers (pass or fail results, the pressure threshold), merged with Room's changed-row count.
 */
public final class DbUtils {

    /** A pass, or the failure that the supplier describes. */
    public static AirLeakResult resultOf(boolean pass, Function0 failure) {
        return pass ? new AirLeakResult() : (AirLeakResult) failure.invoke();
    }

    /**
     * The pressure the test must reach: the mean preparation pressure times the configured threshold coefficient,
     * plus the threshold bias.
     */
    public static double computeThreshold(PressureMap preparationData) {
        AirLeakSettings settings = RotationUtils.createSettings();
        double sum = 0.0;
        for (Object pressure : preparationData.values()) {
            sum += ((Number) pressure).doubleValue();
        }
        double mean = sum / preparationData.size();
        return settings.thresholdCoefficient * mean + settings.thresholdBias;
    }

    /** Rows changed by the last INSERT, UPDATE or DELETE stepped on the connection. */
    public static int changedRowCount(SQLiteConnection db) {
        return db.changes;
    }
}
