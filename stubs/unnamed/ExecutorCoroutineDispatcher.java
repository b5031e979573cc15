// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher (Executor.asCoroutineDispatcher()).
package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;

/**
 * Passes each block straight to the wrapped executor.
 */
public final class ExecutorCoroutineDispatcher extends CoroutineDispatcher {
    private final Executor executor;

    public ExecutorCoroutineDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        executor.execute(block);
    }
}
