// Stand-in for protobuf-lite's ProtobufList (ProtobufArrayList): a repeated field's list, frozen with its message.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Only add is overridden, so set and remove throw even while modifiable, unlike protobuf's list.
 */
public final class ProtobufList extends AbstractList<Object> implements RandomAccess {
  public static final ProtobufList EMPTY = new ProtobufList(List.of(), false);
  private final ArrayList<Object> elements;
  private boolean modifiable;

  ProtobufList(Collection<?> elements, boolean modifiable) {
    this.elements = new ArrayList<>(elements);
    this.modifiable = modifiable;
  }

  public boolean isModifiable() {
    return modifiable;
  }

  void makeImmutable() {
    modifiable = false;
  }

  private void ensureModifiable() {
    if (!modifiable) {
      throw new UnsupportedOperationException("repeated field is immutable");
    }
    modCount++;
  }

  @Override
  public Object get(int index) {
    return elements.get(index);
  }

  @Override
  public int size() {
    return elements.size();
  }

  @Override
  public void add(int index, Object element) {
    ensureModifiable();
    elements.add(index, element);
  }
}
