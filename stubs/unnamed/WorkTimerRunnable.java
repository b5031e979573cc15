// Stand-in for WorkManager's WorkTimer.WorkTimerRunnable: when a work item's time limit is up, tells its listener.
package unnamed;

public final class WorkTimerRunnable implements Runnable {
    private final WorkTimer timer;
    private final WorkGenerationalId workId;

    public WorkTimerRunnable(WorkTimer timer, WorkGenerationalId workId, int kind) {
        this.timer = timer;
        this.workId = workId;
    }

    @Override
    public void run() {
        CommandHandler listener = null;
        synchronized (timer.lock) {
            if (timer.timerMap.remove(workId) != null) {
                listener = timer.listeners.remove(workId);
            }
        }
        if (listener != null) {
            listener.onTimeLimitExceeded(workId);
        }
    }
}
