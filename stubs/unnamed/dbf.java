// Stand-in for Kotlin's kotlin.coroutines.CoroutineContext: a set of elements indexed by key.
package unnamed;

public interface dbf {
    <E extends dbd> E get(dbe<E> key);

    <R> R fold(R initial, dcp<? super R, ? super dbd, ? extends R> operation);

    dbf plus(dbf context);

    dbf minusKey(dbe<?> key);
}
