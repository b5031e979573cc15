// Stand-in for Guava's ImmutableRangeSet: an immutable set of disjoint spans (nothing here reads them).
package unnamed;

public final class SpanSet {
  public static final SpanSet EMPTY = new SpanSet(RegularImmutableList.EMPTY);
  public static final SpanSet ALL = new SpanSet(ImmutableList.of(Span.ALL));

  public SpanSet(ImmutableList spans) {
  }
}
