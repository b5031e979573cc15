// Stand-in for WorkManager's launchFuture coroutine body (a suspend lambda): runs the block and completes the
// future with its value, error or cancellation.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * Calls the block with a continuation that settles the future, and settles it at once when the
 * block returns without suspending.
 */
public final class CoroutineWorkBlock implements Function2 {
    private final Function2 block;
    private final FutureCompleter completer;

    public CoroutineWorkBlock(Function2 block, FutureCompleter completer, Continuation continuation) {
        this.block = block;
        this.completer = completer;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        var finish = new ContinuationImpl((Continuation) continuation) {
            @Override
            public Object invokeSuspend(Object result) {
                if (!(result instanceof Result.Failure)) {
                    completer.set(result);
                } else if (((Result.Failure) result).exception instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(((Result.Failure) result).exception);
                }
                return null;
            }
        };
        Object result;
        try {
            result = block.invoke(scope, finish);
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : finish.invokeSuspend(result);
    }
}
