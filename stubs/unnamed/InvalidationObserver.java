// Stand-in for Room's IMultiInstanceInvalidationCallback: told which tables another database instance changed.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface InvalidationObserver extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;
}
