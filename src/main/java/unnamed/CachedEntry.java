package unnamed;

/** A cache slot. */
public final class CachedEntry {}
