// Stand-in for Room's RoomOpenDelegateMarker: marks a database's open and migration delegate.
package unnamed;

public interface RoomOpenDelegateMarker {
}
