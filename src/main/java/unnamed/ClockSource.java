package unnamed;

/** Source of the clock context. */
public interface ClockSource {}
