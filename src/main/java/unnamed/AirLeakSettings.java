package unnamed;

/**
 * Timings and thresholds of the air-leak test. Durations are raw Kotlin durations (see TimeUtils). The test needs a
 * rise to thresholdCoefficient * ambient + thresholdBias; the slope ratios bound the share of the rise lost per
 * second after the peak.
 */
public final class AirLeakSettings {
    public final long preparationDuration = DurationUtils.toDuration(30, DurationUnit.SECONDS);
    public final long initializationDuration = DurationUtils.toDuration(10, DurationUnit.SECONDS);
    public final long testDuration = DurationUtils.toDuration(10, DurationUnit.SECONDS);
    public final long analysisDuration = DurationUtils.toDuration(5, DurationUnit.SECONDS);
    public final double thresholdCoefficient = 1.0;
    public final double thresholdBias = 50.0;
    public final double upperThresholdSlopeRatio = 0.05;
    public final double lowerThresholdSlopeRatio = 0.0;
}
