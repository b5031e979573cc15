// Stand-in for AndroidX DefaultLifecycleObserver: callbacks for each step of an owner's lifecycle.
package unnamed;

public interface abp {
    default void onCreate(acb owner) {}

    default void onStart(acb owner) {}

    default void onResume(acb owner) {}

    default void onPause(acb owner) {}

    default void onStop(acb owner) {}

    default void onDestroy(acb owner) {}
}
