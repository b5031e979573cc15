// Stand-in for Room's InvalidationTracker onAllowRefresh lambda (an R8 lambda, kind 6): whether the tracker's
// database is open.
package unnamed;

public final class ActionWrapper implements ResultSupplier {
    private final Object target;

    public ActionWrapper(Object target, int kind) {
        this.target = target;
    }

    @Override
    public Object getResult() {
        return ((DatabaseHandle) ((RoomTracker) target).database).isOpen();
    }
}
