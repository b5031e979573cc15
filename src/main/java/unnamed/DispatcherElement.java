/*
 * Coroutine context element that carries a CoroutineDispatcher under the shared static KEY.
 * withTransaction in TransactionUtilsKt reads it from the caller's context and, when its
 * dispatcher is non-null, runs the transaction block there. The plus, fold, get and minusKey
 * overrides hand off to Kotlin's default Element implementations, so the element behaves like any
 * single-element context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DispatcherElement implements CoroutineContext.Element {
    /**
     * Every instance reports this same key, and a context holds at most one element per key, so
     * adding a second DispatcherElement replaces the first.
     */
    public static final TransactionElementKey KEY = new TransactionElementKey();
    public final CoroutineDispatcher dispatcher;

    public DispatcherElement(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<DispatcherElement> getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}
