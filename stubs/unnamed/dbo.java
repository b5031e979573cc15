// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl: the state machine of one suspend call.
package unnamed;

public abstract class dbo implements dba {
    public final dba completion;

    public dbo(dba completion) {
        this.completion = completion;
    }

    /** invokeSuspend: runs the next step with the result of the last one. */
    public abstract Object bc(Object result);

    @Override
    public dbf bF() {
        return completion.bF();
    }

    /** Runs the next step and hands its outcome (a value, or a Marker failure) up the chain of callers. */
    @Override
    public final void resumeWith(Object result) {
        dbo current = this;
        Object param = result;
        while (true) {
            dba caller = current.completion;
            Object outcome;
            try {
                outcome = current.bc(param);
                if (outcome == dbh.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable error) {
                outcome = new Marker(error);
            }
            if (!(caller instanceof dbo)) {
                caller.resumeWith(outcome);
                return;
            }
            current = (dbo) caller;
            param = outcome;
        }
    }
}
