// Stand-in for Guava's Floats.asList (FloatArrayAsList): a fixed-size list view of part of a float array.
package unnamed;

import java.util.AbstractList;
import java.util.Objects;
import java.util.RandomAccess;

public final class FloatArrayAsList extends AbstractList<Float> implements RandomAccess {
  private final float[] array;
  private final int start;
  private final int end;

  public FloatArrayAsList(float[] array, int start, int end) {
    this.array = array;
    this.start = start;
    this.end = end;
  }

  @Override
  public Float get(int index) {
    Objects.checkIndex(index, size());
    return array[start + index];
  }

  @Override
  public int size() {
    return end - start;
  }
}
