package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/** The air-leak check's pressure source: suspend calls on the barometer session. */
public final class SuspendOwner {
    public final Session session;

    public SuspendOwner(Session session) {
        this.session = session;
    }

    /** Suspends until the next reading (float[]) or, after the timeout (a TimeUtils), gives null. */
    public Object awaitReadingWithTimeout(Object timeout, Continuation completion) {
        ResumeContinuation step;
        if (completion instanceof ResumeContinuation
                && (((ResumeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            step = (ResumeContinuation) completion;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new ResumeContinuation(this, completion);
        }
        if (step.label != 0) {
            return valueOf(step.result);
        }
        step.label = 1;
        ResumeContinuation waiting = step;
        session.handler.postDelayed(() -> {
            // Only a wait that is still pending ends with null.
            if (session.cancel(waiting)) {
                waiting.resumeWith(null);
            }
        }, TimeUtils.inWholeMilliseconds(((TimeUtils) timeout).rawValue));
        return awaitReading(step);
    }

    /** Suspends until the next reading (float[]); null at once without a pressure sensor. */
    public Object awaitReading(Continuation completion) {
        AwaitContinuation step;
        if (completion instanceof AwaitContinuation
                && (((AwaitContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            step = (AwaitContinuation) completion;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new AwaitContinuation(this, completion);
        }
        if (step.label != 0) {
            return valueOf(step.result);
        }
        step.label = 1;
        return session.await(step);
    }

    /** A resumed value, or the failure it carries thrown. */
    static Object valueOf(Object result) {
        if (result instanceof Result.Failure) {
            throw SuspendOwner.<RuntimeException>rethrow(((Result.Failure) result).exception);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
