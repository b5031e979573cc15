// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer: completes its future once.
package unnamed;

import java.util.concurrent.Executor;

public final class FutureCompleter {
    public final ResolvableFuture future = new ResolvableFuture();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    public boolean setCancelled() {
        return future.cancel(true);
    }

    /** The listener runs on the executor if the future gets cancelled. */
    public void addCancellationListener(Runnable listener, Executor executor) {
        future.addListener(() -> {
            if (future.isCancelled()) {
                listener.run();
            }
        }, executor);
    }
}
