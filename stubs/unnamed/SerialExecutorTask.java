// Stand-in for WorkManager's SerialExecutor task (an R8 lambda, kind 17): runs a command, then the next queued one.
package unnamed;

public final class SerialExecutorTask implements Runnable {
    private final Runnable command;
    private final SerialExecutor executor;

    public SerialExecutorTask(Runnable command, SerialExecutor executor, int kind) {
        this.command = command;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            command.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
