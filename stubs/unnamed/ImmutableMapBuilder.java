// Stand-in for Guava's ImmutableMap.Builder: collects entries, then builds an immutable map.
package unnamed;

import java.util.ArrayList;

public final class ImmutableMapBuilder {
  private final ArrayList<Object> keysAndValues = new ArrayList<>();

  public ImmutableMapBuilder put(Object key, Object value) {
    keysAndValues.add(key);
    keysAndValues.add(value);
    return this;
  }

  /** The map of the entries put so far; a key put twice throws IllegalArgumentException. */
  public ImmutableMap build() {
    return RegularImmutableMap.fromArray(keysAndValues.size() / 2, keysAndValues.toArray());
  }
}
