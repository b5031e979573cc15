// Stand-in for kotlinx.coroutines' CoroutineScope: the context that new coroutines inherit.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
