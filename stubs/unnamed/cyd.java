// Stand-in for Kotlin stdlib helpers that R8 merged into one class: enumEntries, Continuation.intercepted() and the
// default methods of CoroutineContext.Element.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class cyd {
    /** enumEntries: an unmodifiable list of the constants. */
    public static List h(Enum[] entries) {
        return Collections.unmodifiableList(Arrays.asList(entries));
    }

    /** intercepted: a continuation that resumes on its context's dispatcher, if the context names one. */
    public static dba k(dba continuation) {
        dbb dispatcher = continuation.bF().get(dbb.KEY);
        if (dispatcher == null) {
            return continuation;
        }
        return new dba() {
            @Override
            public dbf bF() {
                return continuation.bF();
            }

            @Override
            public void resumeWith(Object result) {
                dispatcher.dispatch(continuation.bF(), () -> continuation.resumeWith(result));
            }
        };
    }

    /** Element.fold. */
    public static Object l(dbd element, Object initial, dcp operation) {
        return operation.invoke(initial, element);
    }

    /** Element.get. */
    public static dbd m(dbd element, dbe key) {
        return element.getKey() == key ? element : null;
    }

    /** Element.minusKey. */
    public static dbf n(dbd element, dbe key) {
        return element.getKey() == key ? ScopeContexts.EMPTY : element;
    }

    /** CoroutineContext.plus. */
    public static dbf o(dbd element, dbf context) {
        return ScopeContexts.plus(element, context);
    }
}
