// Stand-in for WorkManager's executeAsync task (an R8 lambda, kind 4): unless cancelled, completes the future with
// the supplier's value or error.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;

public final class GuardedTask implements Runnable {
    private final AtomicBoolean cancelled;
    private final FutureCompleter completer;
    private final Function0 supplier;

    public GuardedTask(AtomicBoolean cancelled, FutureCompleter completer, Function0 supplier, int kind) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.supplier = supplier;
    }

    @Override
    public void run() {
        if (cancelled.get()) {
            return;
        }
        try {
            completer.set(supplier.invoke());
        } catch (Throwable error) {
            completer.setException(error);
        }
    }
}
