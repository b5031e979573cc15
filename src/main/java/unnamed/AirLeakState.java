package unnamed;

/**
 * The air-leak check's report, written as JSON into the result's details (AirLeakStateSerializer): the status, its
 * message, the test's settings, the initial pressure, the pressure threshold and the pressure log by millisecond.
 */
public final class AirLeakState {
    public final AirLeakStatus status;
    public final String message;
    public final long initializationDuration;
    public final long testDuration;
    public final long analysisDuration;
    public final double initialPressure;
    public final double absoluteThreshold;
    public final double thresholdCoefficient;
    public final double thresholdBias;
    public final double upperThresholdSlopeRatio;
    public final double lowerThresholdSlopeRatio;
    public final PressureMap thresholds;

    public AirLeakState(AirLeakStatus status, String message, long initializationDuration, long testDuration,
            long analysisDuration, double initialPressure, double absoluteThreshold, double thresholdCoefficient,
            double thresholdBias, double upperThresholdSlopeRatio, double lowerThresholdSlopeRatio,
            PressureMap thresholds) {
        this.status = status;
        this.message = message;
        this.initializationDuration = initializationDuration;
        this.testDuration = testDuration;
        this.analysisDuration = analysisDuration;
        this.initialPressure = initialPressure;
        this.absoluteThreshold = absoluteThreshold;
        this.thresholdCoefficient = thresholdCoefficient;
        this.thresholdBias = thresholdBias;
        this.upperThresholdSlopeRatio = upperThresholdSlopeRatio;
        this.lowerThresholdSlopeRatio = lowerThresholdSlopeRatio;
        this.thresholds = thresholds;
    }

    /**
     * A copy with the given values. A set bit of defaults keeps the old value of that constructor parameter instead:
     * bit 0 status, 1 message, 5 initialPressure, 6 absoluteThreshold, 11 thresholds (the others are always kept).
     */
    public static AirLeakState copy(AirLeakState old, AirLeakStatus status, String message, double initialPressure,
            double absoluteThreshold, PressureMap thresholds, int defaults) {
        return new AirLeakState(
                (defaults & 1) != 0 ? old.status : status,
                (defaults & 2) != 0 ? old.message : message,
                old.initializationDuration,
                old.testDuration,
                old.analysisDuration,
                (defaults & 32) != 0 ? old.initialPressure : initialPressure,
                (defaults & 64) != 0 ? old.absoluteThreshold : absoluteThreshold,
                old.thresholdCoefficient,
                old.thresholdBias,
                old.upperThresholdSlopeRatio,
                old.lowerThresholdSlopeRatio,
                (defaults & 2048) != 0 ? old.thresholds : thresholds);
    }
}
