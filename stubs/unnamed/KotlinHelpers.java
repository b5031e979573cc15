// Stand-in for Kotlin's Continuation.intercepted(), merged by R8 with other stdlib helpers: it resumes on the
// dispatcher (the kotlinx.coroutines stand-in) that the continuation's context names.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class KotlinHelpers {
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
}
