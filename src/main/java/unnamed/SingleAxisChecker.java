/*
 * Checks a one-value sensor by counting how often its first reading changes, and passes once three
 * changes are counted.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SingleAxisChecker extends SensorCheck {
  private final AtomicInteger changeCounter = new AtomicInteger();

  @Override
  public final String formatResult(float[] values) {
    return String.valueOf(values[0]);
  }

  @Override
  public final void update(float[] values) {
    // A null stored array counts as a change. Starting from null, readings 5, 5, 6, 7 give counts
    // 1, 1, 2, 3, and the check passes at the fourth.
    if (this.values == null || this.values[0] != values[0]) {
      // Stores a copy, so later writes to the caller's array do not alter the stored reading.
      this.values = values.clone();
      changeCounter.incrementAndGet();
    }

    status = isValid() ? "pass" : "fail";
  }

  @Override
  public final boolean isValid() {
    return changeCounter.get() >= 3;
  }
}
