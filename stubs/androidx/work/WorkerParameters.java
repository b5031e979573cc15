// Stand-in for WorkManager's androidx.work.WorkerParameters: a worker's id, input data and background executor.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

import unnamed.Data;

public final class WorkerParameters {
    public final UUID a;
    public final Data b;
    public final Executor c;

    public WorkerParameters(UUID id, Data inputData, Executor backgroundExecutor) {
        this.a = id;
        this.b = inputData;
        this.c = backgroundExecutor;
    }
}
