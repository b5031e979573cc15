/*
 * An immutable, copy-on-write sorted map. Each instance owns a private TreeMap, and plus copies it
 * with one more entry into a new instance. The range views copy their slice too, so no instance
 * changes after construction. readings snapshots the values at construction, in key order.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * An immutable pressure log sorted by time: keys are TimeUtils (time since the log started) or Long milliseconds,
 * values are Float pressures in hPa. readings holds the values in key order.
 */
public final class PressureMap<K, V> extends AbstractMap<K, V> implements SortedMap<K, V> {
    public static final PressureMap EMPTY = new PressureMap(new TreeMap());

    private final TreeMap<K, V> map;
    public final ImmutableList readings;

    private PressureMap(TreeMap<K, V> map) {
        this.map = map;
        // copyOf rejects null items, so a null pressure value throws NullPointerException here.
        // For example, EMPTY.plus(t, 1013f) gives readings [1013f].
        this.readings = ImmutableList.copyOf(map.values());
    }

    public static PressureMap copyOf(Map map) {
        // A PressureMap is returned as is; any other map is copied into a TreeMap ordered by
        // natural key order.
        return map instanceof PressureMap ? (PressureMap) map : new PressureMap(new TreeMap(map));
    }

    /** This log with one more entry. */
    public PressureMap<K, V> plus(K key, V value) {
        // Copying costs O(n) per added entry and leaves this instance unchanged; an existing key
        // gets its value replaced in the copy.
        TreeMap<K, V> copy = new TreeMap<>(map);
        copy.put(key, value);
        return new PressureMap<>(copy);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return Collections.unmodifiableSet(map.entrySet());
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Comparator<? super K> comparator() {
        // Every instance's TreeMap is built without a comparator, so this always returns null and
        // keys sort by natural order.
        return map.comparator();
    }

    @Override
    public SortedMap<K, V> subMap(K fromKey, K toKey) {
        return new PressureMap<>(new TreeMap<>(map.subMap(fromKey, toKey)));
    }

    @Override
    public SortedMap<K, V> headMap(K toKey) {
        return new PressureMap<>(new TreeMap<>(map.headMap(toKey)));
    }

    @Override
    public SortedMap<K, V> tailMap(K fromKey) {
        return new PressureMap<>(new TreeMap<>(map.tailMap(fromKey)));
    }

    @Override
    public K firstKey() {
        return map.firstKey();
    }

    @Override
    public K lastKey() {
        return map.lastKey();
    }
}
