/*
 * Runs submitted commands one at a time on a delegate executor. execute queues each command inside
 * a SerialExecutorTask and starts the queue only when no task is active. scheduleNext moves the
 * queue head into activeTask and hands it to the delegate. The queue and activeTask are read and
 * written only while holding lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    private Runnable activeTask;
    private final Executor delegate;
    final ArrayDeque taskQueue;
    final Object lock;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
        this.taskQueue = new ArrayDeque();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        Object object = this.lock;
        synchronized (object) {
            // When the queue is empty, poll returns null and activeTask is cleared, so the next
            // execute call starts its task at once.
            Runnable next = this.activeTask = (Runnable)this.taskQueue.poll();
            if (next != null) {
                this.delegate.execute(next);
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        // A null command fails here with a NullPointerException, before anything is queued.
        command.getClass();
        Object object = this.lock;
        synchronized (object) {
            this.taskQueue.offer(new SerialExecutorTask(command, this, 17));
            if (this.activeTask == null) {
                this.scheduleNext();
            }
        }
    }
}
