// Stand-in for WorkManager's WorkManagerImpl: the one WorkManager of the process.
package unnamed;

import android.content.Context;

public final class WorkManagerImpl extends WorkManagerAccess {
    private static WorkManagerImpl instance;

    private WorkManagerImpl() {}

    public static synchronized WorkManagerImpl obtain(Context context) {
        if (instance == null) {
            instance = new WorkManagerImpl();
        }
        return instance;
    }
}
