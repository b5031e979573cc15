// Stand-in for WorkManager's launchFuture coroutine body (a suspend lambda): runs the block and completes the
// future with its value, error or cancellation.
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineWorkBlock implements dcp {
    private final dcp block;
    private final FutureCompleter completer;

    public CoroutineWorkBlock(dcp block, FutureCompleter completer, dba continuation) {
        this.block = block;
        this.completer = completer;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        dbo finish = new dbo((dba) continuation) {
            @Override
            public Object bc(Object result) {
                if (!(result instanceof Marker)) {
                    completer.set(result);
                } else if (((Marker) result).exception instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(((Marker) result).exception);
                }
                return null;
            }
        };
        Object result;
        try {
            result = block.invoke(scope, finish);
        } catch (Throwable error) {
            result = new Marker(error);
        }
        return result == dbh.COROUTINE_SUSPENDED ? result : finish.bc(result);
    }
}
