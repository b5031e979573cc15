// Stand-in for kotlinx.coroutines' CoroutineContextKt and Kotlin's combined coroutine context.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Merges contexts into one map of elements by key, and gives a new coroutine's context a fallback
 * dispatcher.
 */
public final class CoroutineContextKt {
    public static final CoroutineContext EMPTY = new Combined(new LinkedHashMap<>());
    /** Like Dispatchers.Default: used when neither the scope nor the context names a dispatcher. */
    private static final CoroutineDispatcher DEFAULT = new ExecutorCoroutineDispatcher(ForkJoinPool.commonPool());

    public static CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        CoroutineContext combined = scope.getCoroutineContext().plus(context);
        // Kotlin checks the ContinuationInterceptor key here and adds Dispatchers.Default; this
        // stub checks only CoroutineDispatcher.KEY and falls back to the common fork-join pool.
        return combined.get(CoroutineDispatcher.KEY) == null ? combined.plus(DEFAULT) : combined;
    }

    /** The elements of both; an element of right replaces the one of left under the same key. */
    public static CoroutineContext plus(CoroutineContext left, CoroutineContext right) {
        Map<CoroutineContext.Key<?>, CoroutineContext.Element> elements = new LinkedHashMap<>();
        Function2<Object, CoroutineContext.Element, Object> add = (unused, element) -> elements.put(element.getKey(), element);
        left.fold(null, add);
        right.fold(null, add);
        return new Combined(elements);
    }

    private static final class Combined implements CoroutineContext {
        private final Map<CoroutineContext.Key<?>, CoroutineContext.Element> elements;

        Combined(Map<CoroutineContext.Key<?>, CoroutineContext.Element> elements) {
            this.elements = elements;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return (E) elements.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            R accumulated = initial;
            for (CoroutineContext.Element element : elements.values()) {
                accumulated = operation.invoke(accumulated, element);
            }
            return accumulated;
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return CoroutineContextKt.plus(this, context);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            if (!elements.containsKey(key)) {
                return this;
            }
            Map<CoroutineContext.Key<?>, CoroutineContext.Element> rest = new LinkedHashMap<>(elements);
            rest.remove(key);
            return new Combined(rest);
        }
    }
}
