// Stand-in for Guava's MoreObjects.ToStringHelper: the toString text of a class with no fields shown.
package unnamed;

public final class btf {
  private final String className;

  public btf(String className) {
    this.className = className;
  }

  @Override
  public String toString() {
    return className + "{}";
  }
}
