package unnamed;

/**
 * Ordinals 0 to 2 follow declaration order.
 */
public enum Operation {
   NO_OP,
   ADD,
   REMOVE;

   static {
      KotlinHelpers.enumEntries(values());
   }
}
