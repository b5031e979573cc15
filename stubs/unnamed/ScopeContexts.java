// Stand-in for kotlinx.coroutines' CoroutineContextKt and Kotlin's combined coroutine context.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ForkJoinPool;

public final class ScopeContexts {
    public static final dbf EMPTY = new Combined(new LinkedHashMap<>());
    /** Like Dispatchers.Default: used when neither the scope nor the context names a dispatcher. */
    private static final dbb DEFAULT = new ExecutorDispatcher(ForkJoinPool.commonPool());

    public static dbf newCoroutineContext(TaskScope scope, dbf context) {
        dbf combined = scope.getCoroutineContext().plus(context);
        return combined.get(dbb.KEY) == null ? combined.plus(DEFAULT) : combined;
    }

    /** The elements of both; an element of right replaces the one of left under the same key. */
    public static dbf plus(dbf left, dbf right) {
        Map<dbe<?>, dbd> elements = new LinkedHashMap<>();
        dcp<Object, dbd, Object> add = (unused, element) -> elements.put(element.getKey(), element);
        left.fold(null, add);
        right.fold(null, add);
        return new Combined(elements);
    }

    private static final class Combined implements dbf {
        private final Map<dbe<?>, dbd> elements;

        Combined(Map<dbe<?>, dbd> elements) {
            this.elements = elements;
        }

        @Override
        public <E extends dbd> E get(dbe<E> key) {
            return (E) elements.get(key);
        }

        @Override
        public <R> R fold(R initial, dcp<? super R, ? super dbd, ? extends R> operation) {
            R accumulated = initial;
            for (dbd element : elements.values()) {
                accumulated = operation.invoke(accumulated, element);
            }
            return accumulated;
        }

        @Override
        public dbf plus(dbf context) {
            return ScopeContexts.plus(this, context);
        }

        @Override
        public dbf minusKey(dbe<?> key) {
            if (!elements.containsKey(key)) {
                return this;
            }
            Map<dbe<?>, dbd> rest = new LinkedHashMap<>(elements);
            rest.remove(key);
            return new Combined(rest);
        }
    }
}
