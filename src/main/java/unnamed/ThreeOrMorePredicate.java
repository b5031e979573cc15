package unnamed;

import j$.util.function.IntPredicate$_CC;

import java.util.function.IntPredicate;

/**
 * Passes only values of three or more, and every instance applies that same threshold whatever
 * variant it was built with.
 */
public final class ThreeOrMorePredicate implements IntPredicate {
  private final int variant;

  public ThreeOrMorePredicate(int i) {
    variant = i;
  }

  public final IntPredicate and(IntPredicate predicate) {
    return IntPredicate$_CC.$default$and(this, predicate);
  }

  public final IntPredicate negate() {
    return IntPredicate$_CC.$default$negate(this);
  }

  public final IntPredicate or(IntPredicate predicate) {
    return IntPredicate$_CC.$default$or(this, predicate);
  }

  @Override
  public final boolean test(int i) {
    return i >= 3;
  }
}
