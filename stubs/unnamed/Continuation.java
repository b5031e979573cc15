// Stand-in for Kotlin's kotlin.coroutines.Continuation: where a suspended step sends its value or its error.
package unnamed;

public interface Continuation {
    /** The coroutine context (getContext). */
    CoroutineContext getContext();

    /** Resumes with a value, or with a failure wrapped in Marker (kotlin.Result). */
    void resumeWith(Object result);
}
