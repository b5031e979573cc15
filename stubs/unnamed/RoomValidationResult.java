// Stand-in for Room's RoomOpenHelper.ValidationResult (nothing here makes or reads one).
package unnamed;

public final class RoomValidationResult {
}
