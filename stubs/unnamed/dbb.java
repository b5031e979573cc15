// Stand-in for kotlinx.coroutines' CoroutineDispatcher: decides which thread runs a coroutine's steps.
package unnamed;

public abstract class dbb implements dbd {
    public static final dbe<dbb> KEY = new dbe<dbb>() {};

    public abstract void dispatch(dbf context, Runnable block);

    @Override
    public final dbe<?> getKey() {
        return KEY;
    }
}
