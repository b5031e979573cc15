// Stand-in for kotlinx-coroutines-guava's ListenableFutureCoroutine: a coroutine, its own Job, whose result
// completes a future. launch uses it for its jobs too.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ListenableFutureCoroutine implements Job, CoroutineScope, Continuation {
    public final ResolvableFuture future = new ResolvableFuture();
    private final CoroutineContext context;
    private final List<Function1> handlers = new ArrayList<>();
    private boolean done;
    private Throwable cause;

    public ListenableFutureCoroutine(CoroutineContext parentContext) {
        Job parent = parentContext.get(Job.KEY);
        this.context = parentContext.plus(this);
        // Cancelling the parent job, or the future, cancels this coroutine.
        if (parent != null) {
            // A parent's failure cancels this job, but this job's failure never cancels the
            // parent, unlike kotlinx.coroutines with a parent that is not a supervisor.
            parent.invokeOnCompletion(failure -> {
                if (failure != null) {
                    cancel();
                }
                return null;
            });
        }
        future.addListener(() -> {
            if (future.isCancelled()) {
                cancel();
            }
        }, Runnable::run);
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public synchronized boolean isActive() {
        return !done;
    }

    /** Completes the job with a CancellationException; a step that resumes it later is ignored. */
    @Override
    public void cancel() {
        // This completes the job at once; kotlinx.coroutines only marks it cancelling and
        // completes it after the body has finished.
        complete(ResultKt.createFailure(new CancellationException("Job was cancelled")));
    }

    @Override
    public void resumeWith(Object result) {
        complete(result);
    }

    @Override
    public void invokeOnCompletion(Function1 handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(cause);
    }

    private void complete(Object result) {
        List<Function1> toNotify;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            cause = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            toNotify = new ArrayList<>(handlers);
            handlers.clear();
        }
        if (cause == null) {
            future.complete(result);
        } else if (cause instanceof CancellationException) {
            future.cancel(false);
        } else {
            future.completeExceptionally(cause);
        }
        for (Function1 handler : toNotify) {
            handler.invoke(cause);
        }
    }
}
