// Stand-in for Guava's listening decorator of a ScheduledExecutorService: schedules on the wrapped
// service and hands back ListenableScheduledFutures.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledListeningDecorator extends ListeningDecorator
    implements ScheduledExecutorService {
  private final ScheduledExecutorService delegate;

  public ScheduledListeningDecorator(ScheduledExecutorService delegate) {
    super(delegate);
    this.delegate = delegate;
  }

  @Override
  public ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
    ListenableFutureTask<Void> task = ListenableFutureTask.create(command, null);
    return new Scheduled<>(task, delegate.schedule(task, delay, unit));
  }

  @Override
  public <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
    ListenableFutureTask<V> task = new ListenableFutureTask<>(callable);
    return new Scheduled<>(task, delegate.schedule(task, delay, unit));
  }

  @Override
  public ListenableScheduledFuture<?> scheduleAtFixedRate(
      Runnable command, long initialDelay, long period, TimeUnit unit) {
    Periodic task = new Periodic(command);
    return new Scheduled<>(task, delegate.scheduleAtFixedRate(task, initialDelay, period, unit));
  }

  /** Runs command again delay after each run ends, until it is cancelled or throws. */
  @Override
  public ListenableScheduledFuture<?> scheduleWithFixedDelay(
      Runnable command, long initialDelay, long delay, TimeUnit unit) {
    Periodic task = new Periodic(command);
    return new Scheduled<>(task, delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
  }

  /** A repeating task: it never completes normally, and fails (ending the repeats) if a run throws. */
  private static final class Periodic extends ListenableFutureTask<Void> {
    private final Runnable command;

    Periodic(Runnable command) {
      super(command, null);
      this.command = command;
    }

    @Override
    public void run() {
      try {
        command.run();
      } catch (RuntimeException | Error e) {
        setException(e);
        throw e;
      }
    }
  }

  /** The listenable task together with its schedule on the wrapped service. */
  private static final class Scheduled<V> implements ListenableScheduledFuture<V> {
    private final ListenableFutureTask<V> task;
    private final ScheduledFuture<?> scheduled;

    Scheduled(ListenableFutureTask<V> task, ScheduledFuture<?> scheduled) {
      this.task = task;
      this.scheduled = scheduled;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
      boolean cancelled = task.cancel(mayInterruptIfRunning);
      if (cancelled) {
        scheduled.cancel(mayInterruptIfRunning);
      }
      return cancelled;
    }

    @Override
    public boolean isCancelled() {
      return task.isCancelled();
    }

    @Override
    public boolean isDone() {
      return task.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
      return task.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
      return task.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
      task.addListener(listener, executor);
    }

    @Override
    public long getDelay(TimeUnit unit) {
      return scheduled.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed other) {
      return scheduled.compareTo(other);
    }
  }
}
