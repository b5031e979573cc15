/*
 * Holds the application context and WorkerParameters for a worker whose subclass supplies doWork
 * as a ResolvableFuture. It exposes the parameters' input data, id and background executor. The
 * atomic state records one result code, which hasResult reads back.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Abstract Worker Class
 */
public abstract class AbstractWorker {
    public Context appContext;
    public WorkerParameters workerParams;
    // -256 marks that no value has been set yet.
    public final AtomicInteger state = new AtomicInteger(-256);
    public boolean stopped;

    /**
     * A null context is rejected before null parameters are checked, and the accessors below read
     * workerParams without checks.
     */
    public AbstractWorker(Context appContext, WorkerParameters workerParams) {
        if (appContext == null) {
            throw new IllegalArgumentException("Application Context is null");
        } else if (workerParams == null) {
            throw new IllegalArgumentException("WorkerParameters is null");
        } else {
            this.appContext = appContext;
            this.workerParams = workerParams;
        }
    }

    public abstract ResolvableFuture doWork();

    public final Data getInputData() {
        return this.workerParams.inputData;
    }

    public final UUID getId() {
        return this.workerParams.id;
    }

    public final Executor getBackgroundExecutor() {
        return this.workerParams.backgroundExecutor;
    }

    public ResolvableFuture getForegroundInfoAsync() {
        throw null;
    }

    public final void trySetResult(int result) {
        // Only the first call takes effect: after trySetResult(1), a later trySetResult(2) leaves
        // state at 1.
        this.state.compareAndSet(-256, result);
    }

    public final boolean hasResult() {
        return this.state.get() != -256;
    }
}
