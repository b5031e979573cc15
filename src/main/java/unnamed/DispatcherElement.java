package unnamed;

/**
 * withTransaction looks this element up under KEY to choose the dispatcher that runs the
 * transaction block.
 */
public final class DispatcherElement implements dbd {
    public static final aht KEY = new aht();
    public final dbb dispatcher;

    public DispatcherElement(dbb dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final dbf plus(dbf context) {
        return cyd.o(this, context);
    }

    @Override
    public final <R> R fold(R initial, dcp<? super R, ? super dbd, ? extends R> operation) {
        return (R) cyd.l(this, initial, operation);
    }

    @Override
    public final <E extends dbd> E get(dbe<E> key) {
        return (E) cyd.m(this, key);
    }

    @Override
    public final dbe<DispatcherElement> getKey() {
        return KEY;
    }

    @Override
    public final dbf minusKey(dbe<?> key) {
        return cyd.n(this, key);
    }
}
