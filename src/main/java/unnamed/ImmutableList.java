package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;
import java.util.Spliterator;

/**
 * The app-wide immutable list (Guava's ImmutableList, merged with the app's triage-code list
 * helpers): it holds its items in order, refuses null items, and throws
 * UnsupportedOperationException on any change.
 */
public abstract class ImmutableList<E> extends AbstractList<E>
    implements ImmutableCollection<E>, RandomAccess {
  /** Spliterator characteristics of every list; callers read it only to load this class. */
  public static final int FLAGS =
      Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED | Spliterator.SIZED;

  ImmutableList() {}

  static <T> T checkNotNull(T item) {
    if (item == null) {
      throw new NullPointerException("null element in an immutable list");
    }
    return item;
  }

  /** Wraps the array, which nobody else may hold, after checking that no item is null. */
  @SuppressWarnings("unchecked")
  public static <E> ImmutableList<E> asImmutableList(Object[] items) {
    for (Object item : items) {
      checkNotNull(item);
    }
    return items.length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList<>(items);
  }

  @SuppressWarnings("unchecked")
  public static <E> ImmutableList<E> copyOf(Collection<? extends E> items) {
    return items instanceof ImmutableList
        ? (ImmutableList<E>) items
        : asImmutableList(items.toArray());
  }

  public static <E> ImmutableList<E> copyOf(E[] items) {
    return asImmutableList(items.clone());
  }

  public static <E> ImmutableList<E> of(E e1) {
    return asImmutableList(new Object[] {e1});
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3) {
    return asImmutableList(new Object[] {e1, e2, e3});
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4) {
    return asImmutableList(new Object[] {e1, e2, e3, e4});
  }

  @SafeVarargs
  public static <E> ImmutableList<E> of(
      E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8, E e9, E e10, E e11, E e12, E... others) {
    Object[] items = Arrays.copyOf(new Object[] {e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11, e12},
        12 + others.length);
    System.arraycopy(others, 0, items, 12, others.length);
    return asImmutableList(items);
  }

  public static ImmutableList<Object> of(Object... items) {
    return asImmutableList(items.clone());
  }
}
