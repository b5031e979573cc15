package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Resolves a future either by running a supplier on an executor (mode 0) or by launching a
 * coroutine in the given context (any other mode).
 */
public final class SuspendTask implements FutureResolver {
    public final Object first;
    public final Object second;
    private final int mode;

    public SuspendTask(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(FutureCompleter completer) {
        // In mode 0, first is an Executor and second a Function0. Otherwise first is a
        // coroutine context (CoroutineContext) and second a suspend block (Function2).
        if(this.mode == 0) {
            AtomicBoolean cancelled = new AtomicBoolean(false);
            // DirectExecutor sets the flag as soon as cancellation happens, and GuardedTask
            // receives that same flag.
            completer.addCancellationListener(new TaskRunnable(cancelled, 0), DirectExecutor.INSTANCE);
            Executor executor = (Executor)this.first;
            executor.execute(new GuardedTask(cancelled, completer, (Function0) this.second, 4));
            return Unit.INSTANCE;
        }
        else {
            // Cancelling the future cancels the job of the surrounding context.
            Job outerJob = ((CoroutineContext) this.first).get(Job.KEY);
            completer.addCancellationListener(new TaskRunnable(outerJob, 1), DirectExecutor.INSTANCE);
            // This branch returns the result of launch rather than Unit.
            return KotlinCollections.launch(Coroutines.scopeOf((CoroutineContext) this.first), null, 1, new CoroutineWorkBlock((Function2) this.second, completer, null), 1);
        }
    }
}
