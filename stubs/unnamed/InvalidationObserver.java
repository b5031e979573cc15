// Stand-in for Room's IMultiInstanceInvalidationCallback (nothing here calls it).
package unnamed;

import android.os.IInterface;

public interface InvalidationObserver extends IInterface {
}
