// Stand-in for AndroidX LifecycleRegistry: holds an owner's lifecycle state and moves each observer
// through the callbacks between its last state and the new one.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class aby {
    private final acb owner;
    private abx state = abx.INITIALIZED;
    private final Map<abp, abx> observers = new LinkedHashMap<>();

    public aby(acb owner) {
        this.owner = owner;
    }

    public abx getCurrentState() {
        return state;
    }

    /** addObserver: the observer first catches up with the current state. */
    public void a(abp observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, state == abx.DESTROYED ? abx.DESTROYED : abx.INITIALIZED);
        sync(observer);
    }

    public void removeObserver(abp observer) {
        observers.remove(observer);
    }

    /** setCurrentState. */
    public void d(abx next) {
        state = next;
        for (abp observer : new ArrayList<>(observers.keySet())) {
            sync(observer);
        }
        if (next == abx.DESTROYED) {
            observers.clear();
        }
    }

    private void sync(abp observer) {
        abx at;
        while ((at = observers.get(observer)) != null && at != state && at != abx.DESTROYED) {
            boolean up = at.compareTo(state) < 0;
            abx step = up ? abx.values()[at.ordinal() + 1]
                    : at.compareTo(abx.CREATED) <= 0 ? abx.DESTROYED : abx.values()[at.ordinal() - 1];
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
                    if (at == abx.CREATED) observer.onDestroy(owner);
            }
        }
    }
}
