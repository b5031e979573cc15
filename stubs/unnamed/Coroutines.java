// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory and Job.cancel().
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class Coroutines {
    /** A scope on context; a context without a Job gets a new one, so the scope can be cancelled. */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return context.get(Job.KEY) != null ? () -> context : new ListenableFutureCoroutine(context);
    }

    public static void cancel(Job job) {
        job.cancel();
    }
}
