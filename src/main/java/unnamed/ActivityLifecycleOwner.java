package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLifecycleOwner implements acb {
    private final aby lifecycleRegistry = new aby(this);
    private final AtomicBoolean resumed = new AtomicBoolean();

    public final void resume() {
        if (!this.resumed.getAndSet(true)) {
            aby lifecycle = this.lifecycleRegistry;
            lifecycle.d(abx.CREATED);
            lifecycle.d(abx.RESUMED);
        }
    }

    public final void pause() {
        if (this.resumed.getAndSet(false)) {
            this.lifecycleRegistry.d(abx.STARTED);
        }
    }

    @Override
    public final aby getLifecycle() {
        return this.lifecycleRegistry;
    }
}
