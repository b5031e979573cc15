// Stand-in for Guava's MoreObjects.ToStringHelper: the toString text of a class with no fields shown.
package unnamed;

public final class ToStringHelper {
  private final String className;

  public ToStringHelper(String className) {
    this.className = className;
  }

  @Override
  public String toString() {
    return className + "{}";
  }
}
