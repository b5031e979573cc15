package unnamed;

/** The screen that crown rotation events are reported to. */
public interface RotationTarget {}
