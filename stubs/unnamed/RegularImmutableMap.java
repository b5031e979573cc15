// Stand-in for Guava's RegularImmutableMap: an immutable map that keeps its entries in the order given.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class RegularImmutableMap extends ImmutableMap {
  public static final RegularImmutableMap EMPTY = fromArray(0, new Object[0]);

  private final Map map;

  private RegularImmutableMap(Map map) {
    this.map = Collections.unmodifiableMap(map);
  }

  /**
   * A map of the first size key/value pairs of alternatingKeysAndValues. A null key or value throws
   * NullPointerException, a repeated key IllegalArgumentException.
   */
  public static RegularImmutableMap fromArray(int size, Object[] alternatingKeysAndValues) {
    LinkedHashMap map = new LinkedHashMap();
    for (int i = 0; i < size; i++) {
      Object key = ImmutableList.checkNotNull(alternatingKeysAndValues[2 * i]);
      Object value = ImmutableList.checkNotNull(alternatingKeysAndValues[2 * i + 1]);
      if (map.put(key, value) != null) {
        throw new IllegalArgumentException("Multiple entries with same key: " + key);
      }
    }
    return new RegularImmutableMap(map);
  }

  @Override
  public Object get(Object key) {
    return map.get(key);
  }

  @Override
  public Set entrySet() {
    return map.entrySet();
  }
}
