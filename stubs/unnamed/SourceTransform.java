// Stand-in for the AndroidX Transformations.map step: sets the mediator to the mapped source value.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SourceTransform implements Function1 {
    private final MediatorLiveData mediator;
    private final Function1 transform;

    public SourceTransform(MediatorLiveData mediator, Function1 transform, int kind) {
        this.mediator = mediator;
        this.transform = transform;
    }

    @Override
    public Object invoke(Object value) {
        mediator.setValue(transform.invoke(value));
        return null;
    }
}
