// Stand-in for Guava's Present: an Optional that holds a value.
package unnamed;

public final class Present extends BaseOptional {
  private final Object reference;

  public Present(Object reference) {
    this.reference = reference;
  }

  @Override
  public Object orNull() {
    return reference;
  }
}
