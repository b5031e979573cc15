// Stand-in for WorkManager's androidx.work.WorkerParameters: a worker's id, input data and background executor.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

import unnamed.Data;

public final class WorkerParameters {
    public final UUID id;
    public final Data inputData;
    public final Executor backgroundExecutor;

    public WorkerParameters(UUID id, Data inputData, Executor backgroundExecutor) {
        this.id = id;
        this.inputData = inputData;
        this.backgroundExecutor = backgroundExecutor;
    }
}
