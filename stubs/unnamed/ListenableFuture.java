// Stand-in for Guava's ListenableFuture: a future that runs listeners once it is done.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
  /** Runs listener on executor once this future completes, fails or is cancelled. */
  void addListener(Runnable listener, Executor executor);
}
