package unnamed;

import java.util.Arrays;

/**
 * The view-model factory of the air-leak check: its analysis criteria and the session's pressure
 * source.
 */
public final class ActivityProducer {
    public ActivityProducer(Object activity, int kind) {
    }

    public Object invoke() {
        AirLeakSettings settings = RotationUtils.createSettings();
        AirLeakConfig config = new AirLeakConfig(
                Arrays.asList(new PreparationPressureCriterion(0), new PreparationPressureCriterion(1)),
                Arrays.asList(new GrossLeakCriterion(0), new StabilityCriterion(0),
                        new SlopeCriterionConfig(settings, 0), new SlopeCriterionConfig(settings, 1)),
                null);
        return new AirLeakViewModelFactory(config, SessionHelper.suspendOwner);
    }
}
