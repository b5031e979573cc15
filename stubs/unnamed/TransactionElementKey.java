// Stand-in for Room's TransactionElement.Key: the context key of DispatcherElement.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class TransactionElementKey implements CoroutineContext.Key<DispatcherElement> {
}
