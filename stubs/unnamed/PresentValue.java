// Stand-in for Guava's Present: an Optional that holds a value.
package unnamed;

public final class PresentValue extends BaseOptional {
  private final Object reference;

  public PresentValue(Object reference) {
    this.reference = reference;
  }

  @Override
  public Object orNull() {
    return reference;
  }
}
