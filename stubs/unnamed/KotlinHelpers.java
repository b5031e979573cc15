// Stand-in for Kotlin stdlib helpers that R8 merged into one class: enumEntries, Continuation.intercepted() and the
// default methods of CoroutineContext.Element.
package unnamed;

import kotlin.jvm.functions.Function2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class KotlinHelpers {
    /** enumEntries: an unmodifiable list of the constants. */
    public static List enumEntries(Enum[] entries) {
        return Collections.unmodifiableList(Arrays.asList(entries));
    }

    /** intercepted: a continuation that resumes on its context's dispatcher, if the context names one. */
    public static Continuation intercepted(Continuation continuation) {
        CoroutineDispatcher dispatcher = continuation.getContext().get(CoroutineDispatcher.KEY);
        if (dispatcher == null) {
            return continuation;
        }
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                dispatcher.dispatch(continuation.getContext(), () -> continuation.resumeWith(result));
            }
        };
    }

    /** Element.fold. */
    public static Object fold(CoroutineContextElement element, Object initial, Function2 operation) {
        return operation.invoke(initial, element);
    }

    /** Element.get. */
    public static CoroutineContextElement get(CoroutineContextElement element, CoroutineContextKey key) {
        return element.getKey() == key ? element : null;
    }

    /** Element.minusKey. */
    public static CoroutineContext minusKey(CoroutineContextElement element, CoroutineContextKey key) {
        return element.getKey() == key ? ScopeContexts.EMPTY : element;
    }

    /** CoroutineContext.plus. */
    public static CoroutineContext plus(CoroutineContextElement element, CoroutineContext context) {
        return ScopeContexts.plus(element, context);
    }
}
