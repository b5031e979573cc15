// Stand-in for Guava's ImmutableRangeSet: an immutable set of disjoint spans (nothing here reads them).
package unnamed;

public final class ImmutableRangeSet {
  public static final ImmutableRangeSet EMPTY = new ImmutableRangeSet(RegularImmutableList.EMPTY);
  public static final ImmutableRangeSet ALL = new ImmutableRangeSet(ImmutableList.of(Range.ALL));

  public ImmutableRangeSet(ImmutableList spans) {
  }
}
