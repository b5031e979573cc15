// Stand-in for Kotlin's kotlin.coroutines.CoroutineContext: a set of elements indexed by key.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    <E extends CoroutineContextElement> E get(CoroutineContextKey<E> key);

    <R> R fold(R initial, Function2<? super R, ? super CoroutineContextElement, ? extends R> operation);

    CoroutineContext plus(CoroutineContext context);

    CoroutineContext minusKey(CoroutineContextKey<?> key);
}
