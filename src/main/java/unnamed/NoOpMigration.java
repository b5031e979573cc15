/*
 * Schema callback with version -1 and two empty identity strings, where every hook throws
 * IllegalStateException. Any path that reaches it as a real delegate fails at once instead of
 * touching the database.
 */
package unnamed;

final class NoOpMigration extends SchemaCallbackBase {
   public NoOpMigration() {
      // Version -1 and both strings go to the base class unchanged, and no method here reads them.
      super(-1, "", "");
   }

   @Override
   public final void onCreate(SQLiteConnection db) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onUpgrade(SQLiteConnection db) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onDowngrade(SQLiteConnection db) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onOpen(SQLiteConnection db) {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onPreMigrate() {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final void onPostMigrate() {
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public final RoomValidationResult validateSchema(SQLiteConnection db) {
      throw new IllegalStateException("NOP delegate should never be called");
   }
}
