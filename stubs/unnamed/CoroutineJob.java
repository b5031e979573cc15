// Stand-in for kotlinx.coroutines' Job: a coroutine's cancellable lifecycle, a context element.
package unnamed;

public interface CoroutineJob extends CoroutineContextElement {
    CoroutineContextKey<CoroutineJob> KEY = new CoroutineContextKey<CoroutineJob>() {};

    boolean isActive();

    void cancel();

    /** The handler gets null after a normal completion, else the failure or CancellationException. */
    void invokeOnCompletion(ObjectFunction handler);

    @Override
    default CoroutineContextKey<?> getKey() {
        return KEY;
    }
}
