// Stand-in for Room's InvalidationTracker onAllowRefresh lambda (an R8 lambda, kind 6): whether the tracker's
// database is open.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    private final Object target;

    public ActionWrapper(Object target, int kind) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ((RoomDatabase) ((RoomTracker) target).database).isOpen();
    }
}
