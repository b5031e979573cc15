// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: suspends a caller until another thread resumes it.
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CancellableContinuationImpl implements Continuation {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    private static final int DONE = 3;

    private final Continuation delegate;
    private int state = UNDECIDED;
    private Object result;

    public CancellableContinuationImpl(Continuation delegate, int resumeMode) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /** initCancellability: a failed or cancelled job of the caller resumes it with that cause. */
    public void initCancellability() {
        Job job = getContext().get(Job.KEY);
        if (job != null) {
            job.invokeOnCompletion(cause -> {
                if (cause != null) {
                    resumeWithException((Throwable) cause);
                }
                return null;
            });
        }
    }

    /** Resumes the caller with an error. */
    public void resumeWithException(Throwable cause) {
        resumeWith(ResultKt.createFailure(cause));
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
    public Object getResult() {
        synchronized (this) {
            if (state == UNDECIDED) {
                state = SUSPENDED;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            state = DONE;
        }
        if (result instanceof Result.Failure) {
            throw CancellableContinuationImpl.<RuntimeException>rethrow(((Result.Failure) result).exception);
        }
        return result;
    }

    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
