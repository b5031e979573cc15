package unnamed;

import android.hardware.Sensor;
import java.util.function.Predicate;

/** Keeps the sensors whose wake-up flag matches the given one. */
public final class WakeUpFilter implements Predicate {
  private final boolean wakeUp;

  /** kind picks the merged filter; both kinds in use, 0 and 1, are the wake-up match. */
  public WakeUpFilter(boolean wakeUp, int kind) {
    this.wakeUp = wakeUp;
  }

  @Override
  public boolean test(Object sensor) {
    return ((Sensor) sensor).isWakeUpSensor() == wakeUp;
  }
}
