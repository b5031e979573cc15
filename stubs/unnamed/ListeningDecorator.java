// Stand-in for Guava's MoreExecutors.listeningDecorator (ListeningExecutorService): an
// ExecutorService that hands its work to another one and whose submitted tasks are ListenableFutures.
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Unlike Guava's ListeningExecutorService, submit is typed to return a plain Future here, although
 * each task it returns is a ListenableFutureTask.
 */
public class ListeningDecorator extends AbstractExecutorService {
  private final ExecutorService delegate;

  public ListeningDecorator(ExecutorService delegate) {
    this.delegate = delegate;
  }

  @Override
  protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
    return ListenableFutureTask.create(runnable, value);
  }

  @Override
  protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
    return new ListenableFutureTask<>(callable);
  }

  @Override
  public void execute(Runnable command) {
    delegate.execute(command);
  }

  @Override
  public void shutdown() {
    delegate.shutdown();
  }

  @Override
  public List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }

  @Override
  public boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }
}
