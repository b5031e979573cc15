// Stand-in for Guava's RegularImmutableList: an immutable list backed by an array.
package unnamed;

import java.util.Objects;

public final class RegularImmutableList<E> extends ImmutableList<E> {
  public static final ImmutableList EMPTY = new RegularImmutableList<>(new Object[0]);

  private final Object[] array;
  public final int size;

  RegularImmutableList(Object[] array) {
    this.array = array;
    this.size = array.length;
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    Objects.checkIndex(index, size);
    return (E) array[index];
  }

  @Override
  public int size() {
    return size;
  }
}
