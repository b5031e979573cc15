package unnamed;

/** A background task with a captured target and value; kind 1 plays the haptic effect of that type. */
public final class IndexedTask implements Runnable {
    private final Object target;
    private final int value;
    private final int kind;

    public IndexedTask(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ((HapticFeedbackHelper) target).performHaptic(value);
    }
}
