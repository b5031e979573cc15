// Stand-in for AndroidX LifecycleOwner: something whose lifecycle others can observe.
package unnamed;

public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
