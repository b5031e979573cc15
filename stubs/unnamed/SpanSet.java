// Stand-in for Guava's ImmutableRangeSet: an immutable set of disjoint spans (nothing here reads them).
package unnamed;

public final class SpanSet {
  public static final SpanSet EMPTY = new SpanSet(CheckerUtilsImpl.EMPTY);
  public static final SpanSet ALL = new SpanSet(CheckerUtils.of(Span.ALL));

  public SpanSet(CheckerUtils spans) {
  }
}
