// Stand-in for kotlinx.coroutines' Job: a coroutine's cancellable lifecycle, a context element.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Unlike kotlinx.coroutines' Job, invokeOnCompletion here returns nothing, so a registered handler
 * cannot be disposed of.
 */
public interface Job extends CoroutineContext.Element {
    CoroutineContext.Key<Job> KEY = new CoroutineContext.Key<Job>() {};

    boolean isActive();

    void cancel();

    /** The handler gets null after a normal completion, else the failure or CancellationException. */
    void invokeOnCompletion(Function1 handler);

    @Override
    default CoroutineContext.Key<?> getKey() {
        return KEY;
    }

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
