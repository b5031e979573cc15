// Stand-in for Kotlin's CoroutineContext.Element: a context holding one element under its key.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface CoroutineContextElement extends CoroutineContext {
    CoroutineContextKey<?> getKey();

    @Override
    default <E extends CoroutineContextElement> E get(CoroutineContextKey<E> key) {
        return (E) KotlinHelpers.get(this, key);
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContextElement, ? extends R> operation) {
        return (R) KotlinHelpers.fold(this, initial, operation);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return KotlinHelpers.plus(this, context);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContextKey<?> key) {
        return KotlinHelpers.minusKey(this, key);
    }
}
