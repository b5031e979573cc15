// Stand-in for Guava's PeekingIterator (Iterators.PeekingImpl): an iterator whose next element can
// be looked at before it is taken.
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class PeekingIterator implements Iterator {
  public final Iterator iterator;
  public boolean hasPeeked;
  public Object peekedElement;

  public PeekingIterator(Iterator iterator) {
    this.iterator = Objects.requireNonNull(iterator);
  }

  @Override
  public boolean hasNext() {
    return hasPeeked || iterator.hasNext();
  }

  @Override
  public Object next() {
    if (!hasPeeked) {
      return iterator.next();
    }
    Object result = peekedElement;
    hasPeeked = false;
    peekedElement = null;
    return result;
  }
}
