// Stand-in for Guava's ImmutableList.toImmutableList(): a stream collector into an immutable list.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collector;

public final class CheckerUtilsCollectors {
  public static final Collector<Object, List<Object>, CheckerUtils<Object>> TO_CHECKER_UTILS =
      Collector.of(
          ArrayList::new,
          List::add,
          (left, right) -> {
            left.addAll(right);
            return left;
          },
          CheckerUtils::copyOf);
}
