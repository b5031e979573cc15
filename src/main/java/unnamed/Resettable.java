package unnamed;

/** A touch target whose state a finger changes. */
public interface Resettable {
  void reset();
}
