// Stand-in for Guava's ImmutableMap: a map that refuses change (put, remove and clear throw
// UnsupportedOperationException).
package unnamed;

import java.util.AbstractMap;

public abstract class ImmutableMap extends AbstractMap {
  ImmutableMap() {}

  /** The values in entry order, as an immutable list. */
  @Override
  public ImmutableCollection values() {
    return ImmutableList.copyOf(super.values());
  }

  public ImmutableCollection entries() {
    return values();
  }
}
