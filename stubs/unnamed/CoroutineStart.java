// Stand-in for kotlinx.coroutines' CoroutineStart, an enum that R8 unboxed to ints: 1 DEFAULT, 2 LAZY, 3 ATOMIC,
// 4 UNDISPATCHED.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class CoroutineStart {
    public static boolean isLazy(int mode) {
        return mode == 2;
    }

    /**
     * Runs block(receiver) as a coroutine that reports to completion. DEFAULT and ATOMIC run it on the
     * context's dispatcher, UNDISPATCHED on this thread; a LAZY one waits to be started, which nothing here does.
     */
    public static void start(int mode, Function2 block, Object receiver, Continuation completion) {
        if (isLazy(mode)) {
            return;
        }
        Runnable step = () -> run(mode, block, receiver, completion);
        CoroutineDispatcher dispatcher = mode == 4 ? null : completion.getContext().get(CoroutineDispatcher.KEY);
        if (dispatcher == null) {
            step.run();
        } else {
            dispatcher.dispatch(completion.getContext(), step);
        }
    }

    private static void run(int mode, Function2 block, Object receiver, Continuation completion) {
        Job job = completion.getContext().get(Job.KEY);
        Object result;
        if (mode == 1 && job != null && !job.isActive()) {
            // DEFAULT is cancellable: a job cancelled before its first step never runs the block.
            result = ResultKt.createFailure(new CancellationException("Job was cancelled"));
        } else {
            try {
                result = block.invoke(receiver, completion);
            } catch (Throwable error) {
                result = ResultKt.createFailure(error);
            }
        }
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            completion.resumeWith(result);
        }
    }
}
