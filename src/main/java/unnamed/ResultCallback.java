/*
 * Observer that passes every changed MigrationState straight to the given function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultCallback extends ActivityHelper {
   final Function1 callback;

   public ResultCallback(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onChanged(MigrationState state) {
      this.callback.invoke(state);
   }
}
