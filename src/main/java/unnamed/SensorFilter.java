/*
 * A single Predicate class whose test is chosen by the variant number. Variant 0 tests a
 * TouchCell's touched flag, 1 tests for a non-null sensor, and 2 and 3 compare a triage model's
 * coverage label to NEITHER or NOT_COVERED_BY_APP. Variant 4 tests a checker item's selection, 5
 * and 6 test a map entry's value as true or false, and any other number uses the model's checked
 * flag.
 */
package unnamed;

import android.hardware.Sensor;
import android.text.TextUtils;

import java.util.Objects;

import java.util.Map;
import java.util.function.Predicate;

public final class SensorFilter implements Predicate {
  private final int variant;

  public SensorFilter(int i) {
      this.variant = i;
  }

  @Override
  public final boolean test(Object obj) {
      switch (this.variant) {
          case 0:
              return ((TouchCell) obj).touched;
          case 1:
              return Objects.nonNull((Sensor) obj);
          case 2:
              return TextUtils.equals(((TriageCodesModel) obj).coveredByApp, TriageCoverage.NEITHER.label);
          case 3:
              return TextUtils.equals(((TriageCodesModel) obj).coveredByApp, TriageCoverage.NOT_COVERED_BY_APP.label);
          case 4:
              return ((CheckerItem) obj).isSelected();
          case 5:
              // The entry value is unboxed, so entries must hold a non-null Boolean.
              return (Boolean) ((Map.Entry) obj).getValue();
          case 6:
              return !(Boolean) ((Map.Entry) obj).getValue();
          default:
              return ((TriageCodesModel) obj).checked;
      }
  }
}
