// Stand-in for Room's transaction-executor task (an R8 lambda, kind 2): runs the transaction block on this
// executor thread, waiting for it if it suspends, and resumes the caller with its value or error.
package unnamed;

import java.util.concurrent.CountDownLatch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class TransactionExecutorTask implements Runnable {
    private final CancellableContinuationImpl continuation;
    private final Function2 block;

    /**
     * database is ignored; Room uses it to build the transaction context the block runs in.
     */
    public TransactionExecutorTask(CancellableContinuationImpl continuation, RoomDatabase database, Function2 block, int kind) {
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public void run() {
        try {
            CountDownLatch finished = new CountDownLatch(1);
            Object[] outcome = new Object[1];
            Continuation waiter = new Continuation() {
                @Override
                public CoroutineContext getContext() {
                    return continuation.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    outcome[0] = result;
                    finished.countDown();
                }
            };
            CoroutineScope scope = continuation::getContext;
            Object result = block.invoke(scope, waiter);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                finished.await();
                result = outcome[0];
            }
            continuation.resumeWith(result);
        } catch (Throwable error) {
            // Room cancels the continuation with the error instead.
            continuation.resumeWithException(error);
        }
    }
}
