// Stand-in for Guava's Optional: an immutable holder of one value or of none.
package unnamed;

import java.io.Serializable;

public abstract class BaseOptional implements Serializable {
  BaseOptional() {}

  /** The value, or null when absent. */
  public abstract Object orNull();

  /** The value; throws IllegalStateException when absent. */
  public Object get() {
    Object value = orNull();
    if (value == null) {
      throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
    return value;
  }
}
