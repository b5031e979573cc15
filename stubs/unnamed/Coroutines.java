// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory and Job.cancel().
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class Coroutines {
    /** A scope on context; a context without a Job gets a new one, so the scope can be cancelled. */
    public static TaskScope scopeOf(CoroutineContext context) {
        return context.get(CoroutineJob.KEY) != null ? () -> context : new FutureCoroutine(context);
    }

    public static void cancel(CoroutineJob job) {
        job.cancel();
    }
}
