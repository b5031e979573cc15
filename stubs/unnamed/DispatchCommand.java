// Stand-in for WorkManager's SystemAlarmDispatcher.AddRunnable: queues an intent on the dispatcher (main thread).
package unnamed;

import android.content.Intent;

public final class DispatchCommand implements Runnable {
    private final CommandDispatcher dispatcher;
    private final Intent intent;
    private final int startId;

    public DispatchCommand(CommandDispatcher dispatcher, Intent intent, int startId) {
        this.dispatcher = dispatcher;
        this.intent = intent;
        this.startId = startId;
    }

    @Override
    public void run() {
        dispatcher.add(intent, startId);
    }
}
