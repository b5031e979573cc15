// Stand-in for Kotlin's CoroutineContext.Key: identifies one kind of context element.
package unnamed;

public interface CoroutineContextKey<E extends CoroutineContextElement> {
}
