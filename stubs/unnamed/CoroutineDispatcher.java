// Stand-in for kotlinx.coroutines' CoroutineDispatcher: decides which thread runs a coroutine's steps.
package unnamed;

public abstract class CoroutineDispatcher implements CoroutineContextElement {
    public static final CoroutineContextKey<CoroutineDispatcher> KEY = new CoroutineContextKey<CoroutineDispatcher>() {};

    public abstract void dispatch(CoroutineContext context, Runnable block);

    @Override
    public final CoroutineContextKey<?> getKey() {
        return KEY;
    }
}
