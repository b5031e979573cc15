package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Judges the pressure log of a finished air-leak test with an AirLeakConfig's criteria: the first failing one gives
 * the result, and a test without data fails with ERROR_NO_DATA.
 */
public final class AirLeakAnalyzer {
    public static final GoogleLogger LOGGER = GoogleLogger.forClassName(
            "com/google/android/wearable/diagnosticstool/checker/airleak/analyzer/AirLeakPositivePressureAnalyzer");

    /** The test records within analysisDuration of the start of the test. */
    static PressureMap analysisWindow(PressureMap test, AirLeakSettings settings) {
        long end = TimeUtils.plus(TimeUtils.plus(settings.preparationDuration, settings.initializationDuration),
                settings.analysisDuration);
        return (PressureMap) test.headMap(new TimeUtils(end));
    }

    /** The records of the initialization stage, between preparation and test. */
    static PressureMap initialization(PressureMap collected, PressureMap preparation, PressureMap test) {
        Map records = new LinkedHashMap();
        for (Object item : collected.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!preparation.containsKey(entry.getKey()) && !test.containsKey(entry.getKey())) {
                records.put(entry.getKey(), entry.getValue());
            }
        }
        return PressureMap.copyOf(records);
    }

    /**
     * Preparation criteria see the preparation and initialization records, the other criteria the preparation
     * records, the analysis window and the test records.
     */
    static AirLeakResult analyze(AirLeakConfig config, PressureMap preparation, PressureMap initialization,
            PressureMap analysis, PressureMap test) {
        if (preparation.isEmpty() || analysis.isEmpty()) {
            return AirLeakConfig.FAIL_RESULT;
        }
        List criteria = new ArrayList(config.pressures);
        criteria.addAll(config.thresholds);
        for (Object criterion : criteria) {
            AirLeakResult result = criterion instanceof PreparationCriterion
                    ? ((PreparationCriterion) criterion).evaluate(preparation, initialization)
                    : ((EvaluationCriterion) criterion).evaluate(preparation, analysis, test);
            if (result.status != AirLeakStatus.PASS) {
                LOGGER.atInfo()
                        .withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/analyzer/AirLeakPositivePressureAnalyzer",
                                "analyze", 0, "AirLeakPositivePressureAnalyzer.kt")
                        .log("%s: %s", result.status, result.message);
                return result;
            }
        }
        return new AirLeakResult();
    }
}
