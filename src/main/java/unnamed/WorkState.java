package unnamed;

public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED;

    static {
        KotlinHelpers.enumEntries(values());
    }

    private WorkState() {
    }

    /**
     * ENQUEUED, RUNNING and BLOCKED are not terminal and return false.
     */
    public final boolean isFinished() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
    
}
