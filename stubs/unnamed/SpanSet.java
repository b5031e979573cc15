// Stand-in for Guava's ImmutableRangeSet: an immutable set of disjoint spans, in order.
package unnamed;

public final class SpanSet {
  public static final SpanSet EMPTY = new SpanSet(CheckerUtilsImpl.EMPTY);
  public static final SpanSet ALL = new SpanSet(CheckerUtils.of(Span.ALL));

  public final CheckerUtils spans;

  public SpanSet(CheckerUtils spans) {
    this.spans = spans;
  }
}
