// Stand-in for WorkManager's WorkManagerImpl: the one WorkManager of the process.
package unnamed;

import android.content.Context;

public final class DefaultWorkManager extends WorkManagerAccess {
    private static DefaultWorkManager instance;

    private DefaultWorkManager() {}

    public static synchronized DefaultWorkManager obtain(Context context) {
        if (instance == null) {
            instance = new DefaultWorkManager();
        }
        return instance;
    }
}
