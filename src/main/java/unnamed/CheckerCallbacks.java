/*
 * Lifecycle hooks for a checker that take no arguments; the interface itself fixes no order of
 * calls.
 */
package unnamed;

public interface CheckerCallbacks {
    void prepare();
    void begin();
    void finish();
    void cancel();
    void reset();
}
