package unnamed;

public final class ResultCallback extends ActivityHelper {
   final ObjectFunction callback;

   public ResultCallback(ObjectFunction callback) {
      this.callback = callback;
   }

   /**
    * Each state change is passed unchanged to the wrapped function, and its result is discarded.
    */
   @Override
   public final void onChanged(MigrationState state) {
      this.callback.invoke(state);
   }
}
