// Stand-in for WorkManager's launchOperation task (an R8 lambda, kind 2): runs the named work, then reports SUCCESS
// or FAILURE to the operation's state and its future.
package unnamed;

import android.os.Trace;
import kotlin.jvm.functions.Function0;

public final class ExecutionTask implements Runnable {
    private final String workName;
    private final Function0 supplier;
    private final MutableLiveData state;
    private final FutureCompleter completer;

    public ExecutionTask(String workName, Function0 supplier, MutableLiveData state, FutureCompleter completer, int kind) {
        this.workName = workName;
        this.supplier = supplier;
        this.state = state;
        this.completer = completer;
    }

    @Override
    public void run() {
        Trace.beginSection(workName);
        try {
            supplier.invoke();
            state.postValue(ResultStates.SUCCESS);
            completer.set(ResultStates.SUCCESS);
        } catch (Throwable error) {
            state.postValue(new Failure(error));
            completer.setException(error);
        } finally {
            Trace.endSection();
        }
    }
}
