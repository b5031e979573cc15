// Stand-in for Room's TransactionElement.Key: the context key of DispatcherElement.
package unnamed;

public final class TransactionElementKey implements CoroutineContextKey<DispatcherElement> {
}
