// Stand-in for Guava's Range: the values between a lower and an upper Bound.
package unnamed;

public final class Span {
  public static final Span ALL = new Span(Bound.BELOW_ALL, Bound.ABOVE_ALL);

  public final Bound lowerBound;
  public final Bound upperBound;

  Span(Bound lowerBound, Bound upperBound) {
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
  }

  /** True when no value lies between the bounds, as in [3..3). */
  public boolean isEmpty() {
    return lowerBound.equals(upperBound);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Span
        && lowerBound.equals(((Span) other).lowerBound)
        && upperBound.equals(((Span) other).upperBound);
  }

  @Override
  public int hashCode() {
    return lowerBound.hashCode() * 31 + upperBound.hashCode();
  }

  @Override
  public String toString() {
    return lowerBound.describe(true) + ".." + upperBound.describe(false);
  }
}
