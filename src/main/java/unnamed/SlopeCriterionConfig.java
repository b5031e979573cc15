package unnamed;

import java.util.Map;

/**
 * The slope criterion: the share of the pressure rise (peak over the mean preparation pressure) lost per second
 * after the peak, from a least-squares fit. Kind 0 judges the test records and needs the share within the
 * settings' slope ratios (FAIL_SLOPE_FAILURE); any other kind judges the analysis window and needs it at most the
 * upper ratio (ERROR_ABNORMAL_SLOPE).
 */
public final class SlopeCriterionConfig implements EvaluationCriterion {
    public final AirLeakSettings settings;
    private final int kind;

    public SlopeCriterionConfig(AirLeakSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public AirLeakResult evaluate(PressureMap preparationData, PressureMap analysisData, PressureMap testData) {
        PressureMap data = kind == 0 ? testData : analysisData;
        Map.Entry peak = null;
        for (Object item : data.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (peak == null || ((Float) entry.getValue()) > (Float) peak.getValue()) {
                peak = entry;
            }
        }
        double baseline = 0;
        for (Object pressure : preparationData.values()) {
            baseline += ((Float) pressure) / preparationData.size();
        }
        double rise = (Float) peak.getValue() - baseline;
        long peakTime = ((TimeUtils) peak.getKey()).rawValue;
        double n = 0, sumX = 0, sumY = 0, sumXX = 0, sumXY = 0;
        for (Object item : data.tailMap(peak.getKey()).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            double x = TimeUtils.inWholeMilliseconds(TimeUtils.minus(((TimeUtils) entry.getKey()).rawValue, peakTime)) / 1000.0;
            double y = (Float) entry.getValue();
            n++;
            sumX += x;
            sumY += y;
            sumXX += x * x;
            sumXY += x * y;
        }
        double spread = n * sumXX - sumX * sumX;
        double slope = spread == 0 ? 0 : (n * sumXY - sumX * sumY) / spread;
        double ratio = rise > 0 ? -slope / rise : 0;
        boolean pass = kind == 0
                ? ratio >= settings.lowerThresholdSlopeRatio && ratio <= settings.upperThresholdSlopeRatio
                : ratio <= settings.upperThresholdSlopeRatio;
        return DbUtils.resultOf(pass, new SlopeFailureResult(ratio, this, kind == 0 ? 0 : 1));
    }
}
