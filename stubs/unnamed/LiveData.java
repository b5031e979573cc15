// Stand-in for AndroidX LiveData: holds a value and hands each new one to its observers on the main
// thread; observers bound to an owner get values only while the owner is started.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData {
    public static final Object NOT_SET = new Object();
    private static Handler mainHandler;
    public volatile Object data = NOT_SET;
    private int version = -1;
    private int activeCount;
    private final Map<Observer, Binding> observers = new LinkedHashMap<>();
    private final Object postLock = new Object();
    private Object pending = NOT_SET;

    public LiveData() {}

    public LiveData(Object value) {
        data = value;
        version = 0;
    }

    public Object getValue() {
        Object value = data;
        return value == NOT_SET ? null : value;
    }

    public void observe(LifecycleOwner owner, Observer observer) {
        if (owner.getLifecycle().getCurrentState() == LifecycleState.DESTROYED) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        // An observer already bound to another owner, or observed forever, is silently kept as it
        // was; AndroidX LiveData throws IllegalArgumentException there.
        if (observers.putIfAbsent(observer, binding) == null) {
            owner.getLifecycle().addObserver(binding);
        }
    }

    public void observeForever(Observer observer) {
        Binding binding = new Binding(null, observer);
        // An observer already bound to an owner is left as it was; AndroidX LiveData throws
        // IllegalArgumentException here.
        if (observers.putIfAbsent(observer, binding) == null) {
            binding.setActive(true);
        }
    }

    public void removeObserver(Observer observer) {
        Binding binding = observers.remove(observer);
        if (binding != null) {
            if (binding.owner != null) {
                binding.owner.getLifecycle().removeObserver(binding);
            }
            binding.setActive(false);
        }
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {}

    protected void onInactive() {}

    /** Off the main thread the value is posted, so observers still run on the main thread. */
    protected void setValue(Object value) {
        // AndroidX LiveData throws IllegalStateException here instead of posting.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postValue(value);
            return;
        }
        version++;
        data = value;
        for (Binding binding : new ArrayList<>(observers.values())) {
            binding.deliver();
        }
    }

    /** Only the last value posted before the main thread runs is delivered. */
    protected void postValue(Object value) {
        boolean first;
        synchronized (postLock) {
            first = pending == NOT_SET;
            pending = value;
        }
        if (first) {
            synchronized (LiveData.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(() -> {
                Object next;
                synchronized (postLock) {
                    next = pending;
                    pending = NOT_SET;
                }
                setValue(next);
            });
        }
    }

    private final class Binding implements DefaultLifecycleObserver {
        final LifecycleOwner owner;
        final Observer observer;
        boolean active;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void setActive(boolean nowActive) {
            if (nowActive == active) {
                return;
            }
            active = nowActive;
            activeCount += nowActive ? 1 : -1;
            if (nowActive && activeCount == 1) {
                onActive();
            } else if (!nowActive && activeCount == 0) {
                onInactive();
            }
            deliver();
        }

        void deliver() {
            if (active && lastVersion < version && observers.get(observer) == this) {
                lastVersion = version;
                observer.onChanged(data);
            }
        }

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
            setActive(true);
        }

        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
            setActive(false);
        }

        @Override
        public void onDestroy(LifecycleOwner lifecycleOwner) {
            removeObserver(observer);
        }
    }
}
