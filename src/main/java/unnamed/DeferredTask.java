package unnamed;

/** A step run later for a checker's result; kind 5 hands the result back to the main screen. */
public final class DeferredTask implements Runnable {
    private final CheckerBaseActivity activity;
    private final ResultFactory result;
    private final int index;
    private final int kind;

    public DeferredTask(CheckerBaseActivity activity, ResultFactory result, int index, int kind) {
        this.activity = activity;
        this.result = result;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) {
            throw new IllegalArgumentException("kind " + kind);
        }
        TriageUtils.finishWithResult(activity, result, index);
    }
}
