/*
 * Drives a lifecycle registry by hand so that a non-activity check can host lifecycle-aware
 * observers. An atomic flag decides whether resume or pause actually moves the registry.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLifecycleOwner implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final AtomicBoolean resumed = new AtomicBoolean();

    public final void resume() {
        // getAndSet makes a repeated resume a no-op. The first call steps through CREATED before
        // RESUMED.
        if (!this.resumed.getAndSet(true)) {
            LifecycleRegistry lifecycle = this.lifecycleRegistry;
            lifecycle.setCurrentState(LifecycleState.CREATED);
            lifecycle.setCurrentState(LifecycleState.RESUMED);
        }
    }

    public final void pause() {
        // Acts only when currently resumed, and drops the registry back to STARTED.
        if (this.resumed.getAndSet(false)) {
            this.lifecycleRegistry.setCurrentState(LifecycleState.STARTED);
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }
}
