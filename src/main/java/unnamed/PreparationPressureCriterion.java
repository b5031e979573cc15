/*
 * Runs one of two sanity checks on the preparation stage, chosen by kind. A nonzero kind merges
 * preparation and analysis readings, where analysis wins on a shared key, keeps only positive
 * ones, and requires their spread to be at most 10; for example, readings 1005.0 and 1012.5 spread
 * by 7.5 and pass. Kind 0 requires the first preparation reading to lie strictly between 700 and
 * 1084.8. Failures are built by PressureFailureResult kinds 0 and 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.collections.MapsKt;

final class PreparationPressureCriterion implements PreparationCriterion {

    private final int kind;

    public PreparationPressureCriterion(int kind) {
        this.kind = kind;
    }

    @Override
    public final AirLeakResult evaluate(PressureMap preparationData, PressureMap analysisData) {
        int kind = this.kind;
        if (kind != 0) {
            Iterable entries = MapsKt.plus(preparationData, analysisData).values();
            ArrayList target = new ArrayList();

            for (Object element : entries) {
                Float value = (Float)element;
                // Zero and negative readings are dropped before the spread is measured.
                if (value.floatValue() > 0.0) {
                    target.add(element);
                }
            }

            if (target.isEmpty()) {
                // With no positive readings this returns a default AirLeakResult and no range is
                // computed.
                return new AirLeakResult();
            }
            float maxValue = KotlinCollections.max(target);
            Iterator iterator = target.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            // The minimum is found by hand, seeded with the first element; the
            // NoSuchElementException cannot occur because the empty case returned above.
            float minValue = ((Number) iterator.next()).floatValue();
            while (iterator.hasNext()) {
                minValue = Math.min(minValue, ((Number) iterator.next()).floatValue());
            }
            double range = maxValue - minValue;
            // A spread of exactly 10.0 still passes; PressureFailureResult kind 0 prints the same
            // 10.0 limit.
            boolean withinLimit = range <= 10.0D;
            GoogleLogger logger = AirLeakAnalyzer.LOGGER;
            AirLeakResult result = DbUtils.resultOf(withinLimit, new PressureFailureResult(range, 0));
            return result;
        } else {
            
            ImmutableList values = preparationData.readings;
            values.getClass();
            double initialPressure = KotlinCollections.first(values);
            double minPressure = 700.0D;
            double maxPressure = 1084.8D;
            // Both bounds are exclusive, so a reading of exactly 700.0 or 1084.8 fails.
            boolean withinRange = initialPressure > minPressure && initialPressure < maxPressure;
            GoogleLogger logger = AirLeakAnalyzer.LOGGER;
            AirLeakResult result = DbUtils.resultOf(withinRange, new PressureFailureResult(initialPressure, 2));
            return result;
        }
    }
}
