// Stand-in for Guava's RegularImmutableList: an immutable list backed by an array.
package unnamed;

import java.util.Objects;

public final class CheckerUtilsImpl<E> extends CheckerUtils<E> {
  public static final CheckerUtils EMPTY = new CheckerUtilsImpl<>(new Object[0]);
  public static final CheckerUtils a = EMPTY;
  public static final CheckerUtils DEFAULT = EMPTY;

  private final Object[] array;
  /** The size, under each name that callers read it. */
  public final int c;
  public final int count;
  public final int elementCount;

  CheckerUtilsImpl(Object[] array) {
    this.array = array;
    this.c = array.length;
    this.count = array.length;
    this.elementCount = array.length;
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    Objects.checkIndex(index, c);
    return (E) array[index];
  }

  @Override
  public int size() {
    return c;
  }
}
