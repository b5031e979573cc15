// Stand-in for Guava's ListenableFutureTask: a runnable future that runs its listeners when it
// completes, fails or is cancelled.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {
  private static final GoogleLogger logger = GoogleLogger.forClassName("unnamed/ListenableFutureTask");

  /** Listeners waiting for completion; null once they have been run. */
  private List<Runnable> listeners = new ArrayList<>();

  ListenableFutureTask(Callable<V> callable) {
    super(callable);
  }

  ListenableFutureTask(Runnable runnable, V result) {
    super(runnable, result);
  }

  /** A future that runs runnable and then completes with result. */
  public static <V> ListenableFutureTask<V> create(Runnable runnable, V result) {
    return new ListenableFutureTask<>(runnable, result);
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    synchronized (this) {
      if (listeners != null) {
        listeners.add(() -> execute(listener, executor));
        return;
      }
    }
    execute(listener, executor);
  }

  @Override
  protected void done() {
    List<Runnable> waiting;
    synchronized (this) {
      waiting = listeners;
      listeners = null;
    }
    for (Runnable listener : waiting) {
      listener.run();
    }
  }

  private static void execute(Runnable listener, Executor executor) {
    try {
      executor.execute(listener);
    } catch (RuntimeException e) {
      logger.atSevere().withCause(e).log(
          "RuntimeException while executing runnable " + listener + " with executor " + executor);
    }
  }
}
