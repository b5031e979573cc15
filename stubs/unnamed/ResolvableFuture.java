// Stand-in for androidx concurrent-futures' ResolvableFuture, a settable Guava ListenableFuture: a future that runs
// listeners on their executors once it is done.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ResolvableFuture extends CompletableFuture<Object> implements ListenableFuture<Object> {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
