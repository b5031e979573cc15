/*
 * Holds the suspended state of StepRunner.firstStep. Resuming stores the result and calls
 * firstStep again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl
{

    public int label;
    public Object result;
    final StepRunner owner;

    public FirstStepContinuation(StepRunner runner, Continuation continuation)
    {
        super(continuation);
        owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Setting the top bit marks this call to firstStep as a resumption rather than a fresh
        // start.
        label = label | 0x80000000;
        return owner.firstStep(null, null, this);
    }
}
