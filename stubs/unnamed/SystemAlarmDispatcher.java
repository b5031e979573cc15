// Stand-in for WorkManager's SystemAlarmDispatcher: queues alarm intents on the main thread and hands them, one at a
// time, to its CommandHandler on a serial executor.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

public final class SystemAlarmDispatcher {
    private static final String KEY_START_ID = "KEY_START_ID";

    public final Context context;
    public final WorkProcessor processor = new WorkProcessor();
    public final WorkTimer workTimer = new WorkTimer();
    public final WorkExecutors taskExecutor = new WorkExecutors();
    public final CommandHandler commandHandler;
    public final List<Intent> pendingIntents = new ArrayList<>();
    public Intent currentIntent;
    public CommandsCompletedListener completedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** WorkManager's TaskExecutor: its serial executor runs the commands. */
    public static final class WorkExecutors {
        public final SerialExecutor serialExecutor = new SerialExecutor(Executors.newSingleThreadExecutor());
    }

    /**
     * Plain stand-in for WorkManager's Processor, the engine that runs workers, which this app does not carry: it
     * records the work started through it. A start token (StartStopToken, merged into ComponentHelper) holds the
     * work's WorkGenerationalId.
     */
    public static final class WorkProcessor {
        private final Set<Object> started = new HashSet<>();

        /** Whether work of this id was started and not stopped. */
        public synchronized boolean isEnqueued(String workSpecId) {
            for (Object token : started) {
                if (token instanceof ComponentHelper startToken && startToken.delegate instanceof WorkGenerationalId id
                        && id.workSpecId.equals(workSpecId)) {
                    return true;
                }
            }
            return false;
        }

        /** False if the work of this token was started already. */
        public synchronized boolean startWork(Object token) {
            return started.add(token);
        }

        synchronized void stopWork(Object token) {
            started.remove(token);
        }
    }

    public SystemAlarmDispatcher(Context context) {
        this.context = context.getApplicationContext();
        this.commandHandler = new CommandHandler(this.context);
    }

    public static void assertMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Needs to be invoked on the main thread.");
        }
    }

    /** Queues an intent; the first one of an idle dispatcher starts processing. */
    public void add(Intent intent, int startId) {
        assertMainThread();
        intent.putExtra(KEY_START_ID, startId);
        boolean idle;
        synchronized (pendingIntents) {
            idle = pendingIntents.isEmpty();
            pendingIntents.add(intent);
        }
        if (idle) {
            processCommand();
        }
    }

    /** Handles the first pending intent, then dequeues it on the main thread (TaskRunnable2, mode 1). */
    public void processCommand() {
        assertMainThread();
        taskExecutor.serialExecutor.execute(() -> {
            Intent intent;
            synchronized (pendingIntents) {
                currentIntent = pendingIntents.get(0);
                intent = currentIntent;
            }
            try {
                commandHandler.onHandleIntent(intent, intent.getIntExtra(KEY_START_ID, 0), this);
            } finally {
                mainHandler.post(new TaskRunnable2(this, 1));
            }
        });
    }
}
