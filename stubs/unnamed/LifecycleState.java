// Stand-in for AndroidX Lifecycle.State: the states a lifecycle owner moves through, in order.
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;
}
