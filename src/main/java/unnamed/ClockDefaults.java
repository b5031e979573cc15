/*
 * Creates one shared ClockHolder at class load, wrapping ActivityHelper(null).
 */
package unnamed;

public final class ClockDefaults {
    public static final ClockHolder defaultClock;

    static {
        defaultClock = new ClockHolder(new ActivityHelper(null));
    }
}
