// Stand-in for WorkManager's systemalarm CommandHandler and DelayMetCommandHandler, which the code reaches under one
// name: the dispatcher's handler keeps the pending delay-met handlers by work id; a delay-met handler starts and stops
// one work item (TaskRunnable kinds 3 and 2).
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CommandHandler {
    /** The intent extras that name a work item. */
    static final String KEY_WORKSPEC_ID = "KEY_WORKSPEC_ID";
    static final String KEY_WORKSPEC_GENERATION = "KEY_WORKSPEC_GENERATION";
    public static final String TAG = "WM-CommandHandler";

    public final Object lock = new Object();
    public final Map<WorkGenerationalId, CommandHandler> pendingCommands = new HashMap<>();
    public final Context context;
    public final Executor mainExecutor;
    /** 0 initial, 1 started, 2 stopped. */
    public int currentState;
    public WorkGenerationalId workId;
    public SystemAlarmDispatcher dispatcher;
    public int startId;
    public ComponentHelper token;

    public CommandHandler(Context context) {
        this.context = context;
        this.mainExecutor = context.getMainExecutor();
    }

    /** Names the work item in the intent's extras. */
    public static void putWorkId(Intent intent, WorkGenerationalId id) {
        intent.putExtra(KEY_WORKSPEC_ID, id.workSpecId);
        intent.putExtra(KEY_WORKSPEC_GENERATION, id.generation);
    }

    /** The ACTION_SCHEDULE_WORK command that schedules the work item again. */
    public static Intent createRescheduleIntent(Context context, WorkGenerationalId id) {
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction("ACTION_SCHEDULE_WORK");
        putWorkId(intent, id);
        return intent;
    }

    /** ACTION_STOP_WORK stops the named work item: its pending handler, its timer and its start in the processor. */
    void onHandleIntent(Intent intent, int startId, SystemAlarmDispatcher dispatcher) {
        String workSpecId = intent.getStringExtra(KEY_WORKSPEC_ID);
        if (!"ACTION_STOP_WORK".equals(intent.getAction()) || workSpecId == null) {
            return;
        }
        WorkGenerationalId id = new WorkGenerationalId(workSpecId, intent.getIntExtra(KEY_WORKSPEC_GENERATION, 0));
        CommandHandler delayMet;
        synchronized (lock) {
            delayMet = pendingCommands.get(id);
        }
        dispatcher.workTimer.stopTimer(id);
        if (delayMet != null) {
            dispatcher.processor.stopWork(delayMet.token);
            delayMet.cleanUp();
        }
    }

    /** The work's time is up: stop it on the serial executor. */
    void onTimeLimitExceeded(WorkGenerationalId id) {
        dispatcher.taskExecutor.serialExecutor.execute(new TaskRunnable(this, 2));
    }

    /** Stops this work item's timer and drops it from the dispatcher's pending handlers. */
    public void cleanUp() {
        dispatcher.workTimer.stopTimer(workId);
        CommandHandler owner = dispatcher.commandHandler;
        synchronized (owner.lock) {
            owner.pendingCommands.remove(workId);
        }
    }
}
