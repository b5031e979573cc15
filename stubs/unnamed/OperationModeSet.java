// Stand-in for Guava's ImmutableMap: a map that refuses change (put, remove and clear throw
// UnsupportedOperationException).
package unnamed;

import java.util.AbstractMap;

public abstract class OperationModeSet extends AbstractMap {
  OperationModeSet() {}

  /** The values in entry order, as an immutable list. */
  @Override
  public CheckerCollection values() {
    return CheckerUtils.copyOf(super.values());
  }

  public CheckerCollection entries() {
    return values();
  }
}
