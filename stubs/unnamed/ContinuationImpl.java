// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl: the state machine of one suspend call.
package unnamed;

public abstract class ContinuationImpl implements Continuation {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    /** invokeSuspend: runs the next step with the result of the last one. */
    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /** Runs the next step and hands its outcome (a value, or a Marker failure) up the chain of callers. */
    @Override
    public final void resumeWith(Object result) {
        ContinuationImpl current = this;
        Object param = result;
        while (true) {
            Continuation caller = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable error) {
                outcome = new Marker(error);
            }
            if (!(caller instanceof ContinuationImpl)) {
                caller.resumeWith(outcome);
                return;
            }
            current = (ContinuationImpl) caller;
            param = outcome;
        }
    }
}
