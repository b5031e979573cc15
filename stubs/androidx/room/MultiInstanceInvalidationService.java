// Stand-in for Room's MultiInstanceInvalidationService: database instances of one name, registered through its
// binder, tell each other which tables they changed.
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import unnamed.InvalidationCallbackList;
import unnamed.InvalidationObserver;

public class MultiInstanceInvalidationService extends Service {
    /** Database name of each registered client id. */
    public final Map<Integer, String> b = new HashMap<>();
    final InvalidationCallbackList callbacks = new InvalidationCallbackList(this);
    private int maxClientId;
    private final Clients binder = new Clients();

    /** What a bound client calls. */
    public final class Clients extends Binder {
        public int registerCallback(InvalidationObserver callback, String name) {
            synchronized (callbacks) {
                int clientId = ++maxClientId;
                if (!callbacks.register(callback, clientId)) {
                    --maxClientId;
                    return 0;
                }
                b.put(clientId, name);
                return clientId;
            }
        }

        public void unregisterCallback(InvalidationObserver callback, int clientId) {
            synchronized (callbacks) {
                callbacks.unregister(callback);
                b.remove(clientId);
            }
        }

        /** Tells every other client of the same database name that these tables changed. */
        public void broadcastInvalidation(int clientId, String[] tables) {
            synchronized (callbacks) {
                String name = b.get(clientId);
                if (name == null) {
                    return;
                }
                int count = callbacks.beginBroadcast();
                try {
                    for (int i = 0; i < count; i++) {
                        int other = (Integer) callbacks.getBroadcastCookie(i);
                        if (other != clientId && name.equals(b.get(other))) {
                            try {
                                ((InvalidationObserver) callbacks.getBroadcastItem(i)).onInvalidation(tables);
                            } catch (RemoteException e) {
                                // The other client's process is gone; onCallbackDied drops it.
                            }
                        }
                    }
                } finally {
                    callbacks.finishBroadcast();
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
