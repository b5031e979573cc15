// Stand-in for Guava's ImmutableList.Builder: collects items, then builds an immutable list.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImmutableListBuilder {
  private final ArrayList<Object> items;

  public ImmutableListBuilder() {
    items = new ArrayList<>();
  }

  public ImmutableListBuilder(byte[] unused) {
    this();
  }

  public ImmutableListBuilder(int expectedSize) {
    items = new ArrayList<>(expectedSize);
  }

  /** Adds one item; null throws NullPointerException. */
  public ImmutableListBuilder add(Object item) {
    items.add(ImmutableList.checkNotNull(item));
    return this;
  }

  public ImmutableListBuilder addAll(Iterable<?> items) {
    return addAll(items.iterator());
  }

  public ImmutableListBuilder addAll(Iterator<?> items) {
    while (items.hasNext()) {
      add(items.next());
    }
    return this;
  }

  /** A list of the items added so far; later additions do not change it. */
  public ImmutableList build() {
    return ImmutableList.copyOf(items);
  }
}
