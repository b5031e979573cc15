/*
 * Continuation for a suspended SuspendOwner.awaitReading call: on resume it stores the delivered
 * value and re-enters awaitReading with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class AwaitContinuation extends ContinuationImpl {
    Object result;
    int label;
    final SuspendOwner owner;

    public AwaitContinuation(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label as a resume marker before handing this object back.
        label |= Integer.MIN_VALUE;
        return owner.awaitReading(this);
    }
}
