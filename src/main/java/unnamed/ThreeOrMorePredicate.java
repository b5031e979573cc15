/*
 * An IntPredicate that accepts values of 3 or more; the stored variant does not affect the test.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class ThreeOrMorePredicate implements IntPredicate {
  private final int variant;

  public ThreeOrMorePredicate(int i) {
    variant = i;
  }

  @Override
  public final boolean test(int i) {
    return i >= 3;
  }
}
