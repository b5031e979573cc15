// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: suspends a caller until another thread resumes it.
package unnamed;

public final class dfe implements dba {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    private static final int DONE = 3;

    private final dba delegate;
    private int state = UNDECIDED;
    private Object result;

    public dfe(dba delegate, int resumeMode) {
        this.delegate = delegate;
    }

    @Override
    public dbf bF() {
        return delegate.bF();
    }

    /** initCancellability: a failed or cancelled job of the caller resumes it with that cause. */
    public void r() {
        CoroutineJob job = bF().get(CoroutineJob.KEY);
        if (job != null) {
            job.invokeOnCompletion(cause -> {
                if (cause != null) {
                    z((Throwable) cause);
                }
                return null;
            });
        }
    }

    /** Resumes the caller with an error. */
    public void z(Throwable cause) {
        resumeWith(new Marker(cause));
    }

    /** Only the first resume counts. */
    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            if (state == UNDECIDED) {
                result = value;
                state = RESUMED;
                return;
            }
            if (state != SUSPENDED) {
                return;
            }
            state = DONE;
        }
        delegate.resumeWith(value);
    }

    /** getResult: the value if it came already (an error is thrown), else COROUTINE_SUSPENDED. */
    public Object a() {
        synchronized (this) {
            if (state == UNDECIDED) {
                state = SUSPENDED;
                return dbh.COROUTINE_SUSPENDED;
            }
            state = DONE;
        }
        if (result instanceof Marker) {
            throw dfe.<RuntimeException>rethrow(((Marker) result).exception);
        }
        return result;
    }

    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
