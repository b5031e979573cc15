// Stand-in for Guava's Range: the values between a lower and an upper Cut.
package unnamed;

public final class Range {
  public static final Range ALL = new Range(Cut.BELOW_ALL, Cut.ABOVE_ALL);

  public final Cut lowerBound;
  public final Cut upperBound;

  /**
   * This stub accepts any two cuts, unlike Guava, whose constructor throws
   * IllegalArgumentException when the lower cut lies above the upper.
   */
  Range(Cut lowerBound, Cut upperBound) {
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Range
        && lowerBound.equals(((Range) other).lowerBound)
        && upperBound.equals(((Range) other).upperBound);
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
