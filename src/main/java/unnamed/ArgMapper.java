package unnamed;

import android.hardware.Sensor;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/** Stream mapping steps with a captured target; the kind picks the mapping. */
public final class ArgMapper implements Function {
    private final Object target;
    private final int kind;

    public ArgMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                // Candidate sensor names to the first sensor of the list in target that has one of them.
                List names = (List) value;
                for (Object sensor : (List) target) {
                    if (names.contains(((Sensor) sensor).getName())) {
                        return Optional.of(sensor);
                    }
                }
                return Optional.empty();
            }
            case 1: {
                // A sensor's index to the listener that puts its readings into that index's value holder.
                MutableLiveData holder = (MutableLiveData) ((SensorViewModel) target).valueHolders.get((Integer) value);
                return (SensorReadingListener) event -> holder.setValue(event.values.clone());
            }
            case 2:
                return ((List) target).get((Integer) value);
            case 3:
                // One new check per candidate configuration.
                return ((SensorHiddenChecker) target).supplier.get();
            case 4:
                return ((List) target).indexOf(value);
            case 5:
                return new ItemAdapter(((GroupAdapter) target).activity, (GroupCheckModel) value);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
