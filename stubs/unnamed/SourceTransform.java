// Stand-in for the AndroidX Transformations.map step: sets the mediator to the mapped source value.
package unnamed;

public final class SourceTransform implements ObjectFunction {
    private final MediatorLiveData mediator;
    private final ObjectFunction transform;

    public SourceTransform(MediatorLiveData mediator, ObjectFunction transform, int kind) {
        this.mediator = mediator;
        this.transform = transform;
    }

    @Override
    public Object invoke(Object value) {
        mediator.setValue(transform.invoke(value));
        return null;
    }
}
