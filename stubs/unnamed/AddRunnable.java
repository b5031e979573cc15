// Stand-in for WorkManager's SystemAlarmDispatcher.AddRunnable: queues an intent on the dispatcher (main thread).
package unnamed;

import android.content.Intent;

public final class AddRunnable implements Runnable {
    private final SystemAlarmDispatcher dispatcher;
    private final Intent intent;
    private final int startId;

    public AddRunnable(SystemAlarmDispatcher dispatcher, Intent intent, int startId) {
        this.dispatcher = dispatcher;
        this.intent = intent;
        this.startId = startId;
    }

    @Override
    public void run() {
        dispatcher.add(intent, startId);
    }
}
