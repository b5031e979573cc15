/*
 * Three operation kinds; the static block builds the enum's entry list.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum Operation {
   NO_OP,
   ADD,
   REMOVE;

   static {
      EnumEntriesKt.enumEntries(values());
   }
}
