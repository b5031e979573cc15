// Stand-in for Guava's Range.rangeLexOrderingByLowerBound: orders spans by lower bound, then upper bound.
package unnamed;

import java.util.Comparator;

public final class SpanOrdering {
    public static final Comparator<Range> BY_LOWER_BOUND = (a, b) -> {
        int byLower = a.lowerBound.compareTo(b.lowerBound);
        return byLower != 0 ? byLower : a.upperBound.compareTo(b.upperBound);
    };
}
