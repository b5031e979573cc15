// Stand-in for kotlinx.coroutines' CoroutineScope: the context that new coroutines inherit.
package unnamed;

public interface TaskScope {
    CoroutineContext getCoroutineContext();
}
