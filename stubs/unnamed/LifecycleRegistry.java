// Stand-in for AndroidX LifecycleRegistry: holds an owner's lifecycle state and moves each observer
// through the callbacks between its last state and the new one.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike AndroidX's LifecycleRegistry, this stub makes no main-thread check on its calls and holds
 * the owner strongly, where AndroidX keeps only a weak reference.
 */
public class LifecycleRegistry {
    private final LifecycleOwner owner;
    private LifecycleState state = LifecycleState.INITIALIZED;
    private final Map<DefaultLifecycleObserver, LifecycleState> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleState getCurrentState() {
        return state;
    }

    /** addObserver: the observer first catches up with the current state. */
    public void addObserver(DefaultLifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
        sync(observer);
    }

    public void removeObserver(DefaultLifecycleObserver observer) {
        observers.remove(observer);
    }

    /** setCurrentState. */
    public void setCurrentState(LifecycleState next) {
        state = next;
        for (DefaultLifecycleObserver observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
        if (next == LifecycleState.DESTROYED) {
            observers.clear();
        }
    }

    private void sync(DefaultLifecycleObserver observer) {
        LifecycleState at;
        while ((at = observers.get(observer)) != null && at != state && at != LifecycleState.DESTROYED) {
            boolean up = at.compareTo(state) < 0;
            LifecycleState step = up ? LifecycleState.values()[at.ordinal() + 1]
                    : at.compareTo(LifecycleState.CREATED) <= 0 ? LifecycleState.DESTROYED : LifecycleState.values()[at.ordinal() - 1];
            observers.put(observer, step);
            switch (step) {
                case CREATED:
                    if (up) observer.onCreate(owner); else observer.onStop(owner);
                    break;
                case STARTED:
                    if (up) observer.onStart(owner); else observer.onPause(owner);
                    break;
                case RESUMED:
                    observer.onResume(owner);
                    break;
                default:
                    // An observer that never got onCreate gets no onDestroy either.
                    if (at == LifecycleState.CREATED) observer.onDestroy(owner);
            }
        }
    }
}
