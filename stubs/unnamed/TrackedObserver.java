// Stand-in for Room's InvalidationTracker.ObserverWrapper, the values of RoomTracker.observers; nothing registers one.
package unnamed;

public final class TrackedObserver {
}
