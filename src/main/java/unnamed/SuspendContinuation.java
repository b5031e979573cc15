/*
 * Resumption frame for TriggerBasedInvalidationTracker.refreshInvalidation. invokeSuspend stores
 * the resumed value, sets the top bit of label, and calls refreshInvalidation again with this
 * frame so the work continues where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class SuspendContinuation extends ContinuationImpl {
    Object firstArg;
    Object result;
    int label;
    final TriggerBasedInvalidationTracker owner;

    public SuspendContinuation(TriggerBasedInvalidationTracker owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshInvalidation(null, this);
    }
}
