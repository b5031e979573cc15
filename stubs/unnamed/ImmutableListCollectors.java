// Stand-in for Guava's ImmutableList.toImmutableList(): a stream collector into an immutable list.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collector;

public final class ImmutableListCollectors {
  public static final Collector<Object, List<Object>, ImmutableList<Object>> TO_IMMUTABLE_LIST =
      Collector.of(
          ArrayList::new,
          List::add,
          (left, right) -> {
            left.addAll(right);
            return left;
          },
          ImmutableList::copyOf);
}
