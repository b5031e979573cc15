// Stand-in for kotlinx.coroutines' Job: a coroutine's cancellable lifecycle, a context element.
package unnamed;

public interface CoroutineJob extends dbd {
    dbe<CoroutineJob> KEY = new dbe<CoroutineJob>() {};

    boolean isActive();

    void cancel();

    /** The handler gets null after a normal completion, else the failure or CancellationException. */
    void invokeOnCompletion(ObjectFunction handler);

    @Override
    default dbe<?> getKey() {
        return KEY;
    }
}
