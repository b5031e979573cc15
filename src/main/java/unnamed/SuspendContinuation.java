package unnamed;

final class SuspendContinuation extends ContinuationImpl {
    Object firstArg;
    Object result;
    int label;
    final ahi owner;

    public SuspendContinuation(ahi owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits, then passes itself back to
        // owner.a.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
