// Stand-in for WorkManager's SystemAlarmService: hands each started intent (e.g. ACTION_STOP_WORK) to a
// SystemAlarmDispatcher and stops itself once all are handled.
package androidx.work.impl.background.systemalarm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.SystemAlarmDispatcher;
import unnamed.CommandsCompletedListener;

public class SystemAlarmService extends Service implements CommandsCompletedListener {
    private SystemAlarmDispatcher dispatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        dispatcher = new SystemAlarmDispatcher(this);
        dispatcher.completedListener = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            dispatcher.add(intent, startId);
        }
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onAllCommandsCompleted() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Unlike WorkManager, which also tears down its dispatcher here, this stub only drops the
        // listener.
        dispatcher.completedListener = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
