// Stand-in for Room's RoomOpenHelper.ValidationResult: whether a schema matches, and what differed.
package unnamed;

public final class cnv {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public cnv(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
