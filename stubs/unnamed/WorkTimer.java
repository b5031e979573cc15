// Stand-in for WorkManager's WorkTimer: one time-limit timer per work item, run on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike WorkManager's WorkTimer, this stub has no startTimer, so the class itself never adds
 * entries to timerMap or listeners.
 */
public final class WorkTimer {
    public final Object lock = new Object();
    public final Map<WorkGenerationalId, WorkTimerRunnable> timerMap = new HashMap<>();
    public final Map<WorkGenerationalId, CommandHandler> listeners = new HashMap<>();
    public final Scheduler scheduler = new Scheduler();

    /** WorkManager's RunnableScheduler. */
    public static final class Scheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void scheduleWithDelay(long delayMillis, Runnable runnable) {
            handler.postDelayed(runnable, delayMillis);
        }

        void cancel(Runnable runnable) {
            handler.removeCallbacks(runnable);
        }
    }

    public void stopTimer(WorkGenerationalId workId) {
        synchronized (lock) {
            WorkTimerRunnable timer = timerMap.remove(workId);
            if (timer != null) {
                listeners.remove(workId);
                scheduler.cancel(timer);
            }
        }
    }
}
