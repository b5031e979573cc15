package unnamed;

import android.content.Context;

public class WorkManagerAccess {
   /**
    * A null context throws NullPointerException. Otherwise the instance comes from
    * DefaultWorkManager.obtain.
    */
   public static WorkManagerAccess getInstance(Context context) {
      if (context == null) {
         throw new NullPointerException("Context cannot be null");
      } else {
         return DefaultWorkManager.obtain(context);
      }
   }
}
