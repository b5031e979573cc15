// Stand-in for Guava's Cut: one end of a Range, just below or just above a value, or beyond every
// value.
package unnamed;

public final class Cut implements Comparable<Cut> {
  static final Cut BELOW_ALL = new Cut(null, false);
  static final Cut ABOVE_ALL = new Cut(null, true);

  /** The value this bound sits next to; null for BELOW_ALL and ABOVE_ALL. */
  private final Comparable endpoint;
  /** Whether the bound sits just above endpoint (or above all values). */
  private final boolean above;

  Cut(Comparable endpoint, boolean above) {
    this.endpoint = endpoint;
    this.above = above;
  }

  @Override
  public int compareTo(Cut other) {
    if (endpoint == null || other.endpoint == null) {
      int rank = endpoint == null ? (above ? 1 : -1) : 0;
      int otherRank = other.endpoint == null ? (other.above ? 1 : -1) : 0;
      return Integer.compare(rank, otherRank);
    }
    int result = endpoint.compareTo(other.endpoint);
    return result != 0 ? result : Boolean.compare(above, other.above);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Cut && compareTo((Cut) other) == 0;
  }

  @Override
  public int hashCode() {
    return endpoint == null ? (above ? 1 : -1) : endpoint.hashCode() * 2 + (above ? 1 : 0);
  }

  /** The text of this bound as a lower ("[3", "(3", "(-∞") or upper ("3]", "3)", "+∞)") end. */
  String describe(boolean lower) {
    if (endpoint == null) {
      return lower ? "(-\u221e" : "+\u221e)";
    }
    return lower ? (above ? "(" : "[") + endpoint : endpoint + (above ? "]" : ")");
  }
}
