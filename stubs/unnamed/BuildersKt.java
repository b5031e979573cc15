// Stand-in for kotlinx.coroutines' withContext (BuildersKt).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class BuildersKt {
    /**
     * withContext: runs block in the caller's context plus context (on its dispatcher) and resumes the caller, on the
     * caller's dispatcher, with the block's value or error. Returns COROUTINE_SUSPENDED until then.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        CoroutineContext blockContext = continuation.getContext().plus(context);
        CancellableContinuationImpl caller = new CancellableContinuationImpl(KotlinHelpers.intercepted(continuation), 1);
        Continuation completion = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return blockContext;
            }

            @Override
            public void resumeWith(Object result) {
                caller.resumeWith(result);
            }
        };
        CoroutineScope scope = () -> blockContext;
        CoroutineStart.start(1, block, scope, completion);
        return caller.getResult();
    }
}
