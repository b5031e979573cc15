/*
 * Three transaction locking modes: deferred, immediate and exclusive.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
