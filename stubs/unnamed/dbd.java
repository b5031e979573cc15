// Stand-in for Kotlin's CoroutineContext.Element: a context holding one element under its key.
package unnamed;

public interface dbd extends dbf {
    dbe<?> getKey();

    @Override
    default <E extends dbd> E get(dbe<E> key) {
        return (E) cyd.m(this, key);
    }

    @Override
    default <R> R fold(R initial, dcp<? super R, ? super dbd, ? extends R> operation) {
        return (R) cyd.l(this, initial, operation);
    }

    @Override
    default dbf plus(dbf context) {
        return cyd.o(this, context);
    }

    @Override
    default dbf minusKey(dbe<?> key) {
        return cyd.n(this, key);
    }
}
