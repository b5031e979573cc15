/*
 * isValueAllowed rejects exactly 2, -2 and -1, and every other int passes.
 */
package unnamed;

public final class ExcludedValueFilter {
  static final ImmutableSet excludedValues = ImmutableSet.of(2, -2, -1);

  public static boolean isValueAllowed(int newValue) {
    return !excludedValues.contains(newValue);
  }
}
