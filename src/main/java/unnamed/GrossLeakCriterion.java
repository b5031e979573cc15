/*
 * Runs one of two gross leak checks chosen by kind. Each passes a boolean and a failure builder to
 * DbUtils.resultOf. For a nonzero kind, the difference between the highest test reading and the
 * first preparation reading must reach 100; for example, 1000.0 then a peak of 1120.0 gives 120.0,
 * so the flag is true. For kind 0, the highest test reading is compared with a threshold that
 * DbUtils.computeThreshold derives from the preparation data, and both values are logged.
 */
package unnamed;

final class GrossLeakCriterion implements EvaluationCriterion {
   private final int kind;

   public GrossLeakCriterion(int kind) {
      this.kind = kind;
   }

   @Override
   public final AirLeakResult evaluate(PressureMap preparationData, PressureMap analysisData, PressureMap testData) {
      int kind = this.kind;
      if (kind != 0) {
         ImmutableList values = testData.readings;
         values.getClass();
         double pressureDifference = KotlinCollections.max(values) - KotlinCollections.first(preparationData.readings);
         GoogleLogger logger = AirLeakAnalyzer.LOGGER;
         // The limit 100.0 is also printed by PressureFailureResult kind 1, so change both
         // together.
         boolean isGrossLeak = pressureDifference >= 100.0D;
         return DbUtils.resultOf(isGrossLeak, new PressureFailureResult(pressureDifference, 1));
      } else {
         double maxAnalysisPressure = KotlinCollections.max(testData.readings);
         double pressureThreshold = DbUtils.computeThreshold(preparationData);
         GoogleLogger logger = AirLeakAnalyzer.LOGGER;
         LogBuilder logBuilder = logger.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/analyzer/AirLeakPositivePressureAnalyzer$GrossLeakCriterion", "evaluate", 199, "AirLeakPositivePressureAnalyzer.kt");
         Object maxPressureArg = maxAnalysisPressure;
         logBuilder.log("maxAnalysisPressure: %f", maxPressureArg);
         logBuilder = logger.atInfo().withInjectedLogSite("com/google/android/wearable/diagnosticstool/checker/airleak/analyzer/AirLeakPositivePressureAnalyzer$GrossLeakCriterion", "evaluate", 200, "AirLeakPositivePressureAnalyzer.kt");
         Object thresholdArg = pressureThreshold;
         logBuilder.log("pressureThreshold: %f", thresholdArg);
         // Equality counts as reaching the threshold.
         boolean isGrossLeak = maxAnalysisPressure >= pressureThreshold;
         return DbUtils.resultOf(isGrossLeak, new GrossLeakResult(maxAnalysisPressure, pressureThreshold));
      }
   }

   public GrossLeakCriterion(DbUtils analyzer, int kind) {
      this.kind = kind;
   }
}
