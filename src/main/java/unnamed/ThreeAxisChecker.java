/*
 * Checks a three-axis sensor. Each update runs ValueUpdater variant 0 over axes 0 to 2, which
 * bumps an axis's count when its rounded value changes to a nonzero value. The sensor passes only
 * when every axis has reached three counts, and it sets a failure message otherwise.
 */
package unnamed;

import java.util.Arrays;
import java.util.stream.IntStream;

public final class ThreeAxisChecker extends SensorCheck {
  protected final float[] values2 = {0, 0, 0};
  protected final int[] counts = {0, 0, 0};

  @Override
  public final String formatResult(float[] values) {
    return SensorValueFormatter.format(values);
  }

  @Override
  public final void update(float[] values) {
    IntStream
      .range(0, 3)
      .forEach(new ValueUpdater(this, values, 0));

    boolean result = isValid();

    status = result ? "pass" : "fail";
    message = result
            ? ""
            : "sensor is not successfully enabled";
  }

  @Override
  public final boolean isValid() {
    return Arrays
      .stream(counts)
      .allMatch(new ThreeOrMorePredicate(0));
  }
}
