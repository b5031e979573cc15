/*
 * Continuation for a suspended SuspendOwner.awaitReadingWithTimeout call; on resume it stores the
 * delivered value and re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ResumeContinuation extends ContinuationImpl {
    Object result;
    int label;
    final SuspendOwner owner;

    public ResumeContinuation(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label as a resume marker; the first argument is passed as null on
        // re-entry.
        label |= Integer.MIN_VALUE;
        return owner.awaitReadingWithTimeout(null, this);
    }
}
