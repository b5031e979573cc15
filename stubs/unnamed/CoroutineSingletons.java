// Stand-in for Kotlin's kotlin.coroutines.intrinsics.CoroutineSingletons: the marker a suspend call returns when it
// suspends.
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
