/*
 * Holds a clock, a name, a cached value and a context, each instance with its own lock object; the
 * one-argument constructor also sets the name.
 */
package unnamed;

public final class ClockHolder {
    public volatile ClockContext clockContext;
    public final Object lock;
    public ActivityHelper clock;
    public String name;
    public volatile Object cached;

    public ClockHolder() {
        this.lock = new Object();
    }

    public ClockHolder(ActivityHelper clock) {
        this.lock = new Object();
        this.clock = clock;
        this.name = "Clock";
    }
}
