/*
 * Work lifecycle states; SUCCEEDED, FAILED and CANCELLED count as finished, while ENQUEUED,
 * RUNNING and BLOCKED do not.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    static {
        EnumEntriesKt.enumEntries(values());
    }

    private WorkState() {
    }

    public final boolean isFinished() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
    
}
