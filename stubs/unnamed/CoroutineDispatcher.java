// Stand-in for kotlinx.coroutines' CoroutineDispatcher: decides which thread runs a coroutine's steps.
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<CoroutineDispatcher> KEY = new CoroutineContext.Key<CoroutineDispatcher>() {};

    protected CoroutineDispatcher() {
        super(KEY);
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
