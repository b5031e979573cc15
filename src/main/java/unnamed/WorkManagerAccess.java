package unnamed;

import android.content.Context;

public class WorkManagerAccess {
   /**
    * A null context throws NullPointerException. Otherwise the instance comes from
    * WorkManagerImpl.obtain.
    */
   public static WorkManagerAccess getInstance(Context context) {
      if (context == null) {
         throw new NullPointerException("Context cannot be null");
      } else {
         return WorkManagerImpl.obtain(context);
      }
   }
}
