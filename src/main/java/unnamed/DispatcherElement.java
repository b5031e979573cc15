package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * withTransaction looks this element up under KEY to choose the dispatcher that runs the
 * transaction block.
 */
public final class DispatcherElement implements CoroutineContextElement {
    public static final TransactionElementKey KEY = new TransactionElementKey();
    public final CoroutineDispatcher dispatcher;

    public DispatcherElement(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return KotlinHelpers.plus(this, context);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContextElement, ? extends R> operation) {
        return (R) KotlinHelpers.fold(this, initial, operation);
    }

    @Override
    public final <E extends CoroutineContextElement> E get(CoroutineContextKey<E> key) {
        return (E) KotlinHelpers.get(this, key);
    }

    @Override
    public final CoroutineContextKey<DispatcherElement> getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey<?> key) {
        return KotlinHelpers.minusKey(this, key);
    }
}
