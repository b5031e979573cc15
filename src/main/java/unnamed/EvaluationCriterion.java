/*
 * A check over the preparation, analysis and test pressure maps that returns an AirLeakResult.
 */
package unnamed;

public interface EvaluationCriterion {
    AirLeakResult evaluate(PressureMap preparationData, PressureMap analysisData, PressureMap testData);
}
