// Stand-in for AndroidX DefaultLifecycleObserver: callbacks for each step of an owner's lifecycle.
package unnamed;

public interface DefaultLifecycleObserver {
    default void onCreate(LifecycleOwner owner) {}

    default void onStart(LifecycleOwner owner) {}

    default void onResume(LifecycleOwner owner) {}

    default void onPause(LifecycleOwner owner) {}

    default void onStop(LifecycleOwner owner) {}

    default void onDestroy(LifecycleOwner owner) {}
}
