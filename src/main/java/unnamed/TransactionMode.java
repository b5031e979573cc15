package unnamed;

/**
 * Declaration order fixes the ordinal values, so reordering changes ordinal() results.
 */
public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE;

    static {
        KotlinHelpers.enumEntries(values());
    }
}
