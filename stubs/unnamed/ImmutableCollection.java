// Stand-in for Guava's ImmutableCollection: the type of a collection that refuses change.
package unnamed;

import java.util.Collection;

public interface ImmutableCollection<E> extends Collection<E> {}
