/*
 * A check over the preparation and analysis pressure maps that returns an AirLeakResult.
 */
package unnamed;

public interface PreparationCriterion {
    AirLeakResult evaluate(PressureMap preparationData, PressureMap analysisData);
}
