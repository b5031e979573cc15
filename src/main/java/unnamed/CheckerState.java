/*
 * A mutable flag and counter that reset sets back to false and zero together.
 */
package unnamed;

public final class CheckerState {
    public boolean checked;
    public int count;

    public final void reset() {
        this.checked = false;
        this.count = 0;
    }
}
