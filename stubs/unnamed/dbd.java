// Stand-in for Kotlin's CoroutineContext.Element: a context holding one element under its key.
package unnamed;

public interface dbd extends dbf {
    dbe<?> getKey();

    @Override
    default <E extends dbd> E get(dbe<E> key) {
        return getKey() == key ? (E) this : null;
    }

    @Override
    default <R> R fold(R initial, dcp<? super R, ? super dbd, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default dbf plus(dbf context) {
        return ScopeContexts.plus(this, context);
    }

    @Override
    default dbf minusKey(dbe<?> key) {
        return getKey() == key ? ScopeContexts.EMPTY : this;
    }
}
