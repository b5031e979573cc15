// Stand-in for Room's MultiInstanceInvalidationService: the database name of each registered client (nothing here
// binds to it).
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class MultiInstanceInvalidationService extends Service {
    /** Database name of each registered client id. */
    public final Map<Integer, String> callbackNames = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
