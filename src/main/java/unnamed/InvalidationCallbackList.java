/*
 * Holds remote invalidation callbacks for MultiInstanceInvalidationService and drops a callback's
 * entry from callbackNames when its process dies.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
   final MultiInstanceInvalidationService service;

   public InvalidationCallbackList(MultiInstanceInvalidationService service) {
      this.service = service;
   }

   @Override
   public final void onCallbackDied(IInterface callback, Object cookie) {
      ((InvalidationObserver)callback).getClass();
      cookie.getClass();
      // The cookie is used as the Integer key into callbackNames, and a null cookie throws at
      // getClass above.
      this.service.callbackNames.remove((Integer)cookie);
   }
}
