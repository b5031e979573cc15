// Stand-in for Guava's ImmutableSet: a small set that refuses change.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ImmutableSet extends AbstractSet {
  private final Set items;

  private ImmutableSet(Set items) {
    this.items = Collections.unmodifiableSet(items);
  }

  /** The set of the three items; duplicates are kept once, a null item throws. */
  public static ImmutableSet of(Object e1, Object e2, Object e3) {
    LinkedHashSet items = new LinkedHashSet();
    items.add(ImmutableList.checkNotNull(e1));
    items.add(ImmutableList.checkNotNull(e2));
    items.add(ImmutableList.checkNotNull(e3));
    return new ImmutableSet(items);
  }

  @Override
  public boolean contains(Object item) {
    return items.contains(item);
  }

  @Override
  public Iterator iterator() {
    return items.iterator();
  }

  @Override
  public int size() {
    return items.size();
  }
}
