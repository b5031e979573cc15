/*
 * An IntConsumer applied over indexes, whose action depends on the variant. Variant 0 rounds an
 * axis reading to two decimals and counts its changes for ThreeAxisChecker, and variant 1 counts
 * raw changes for ThreeAxisSensorChecker. Any other variant adds one application item's checker
 * time, in seconds, to a running total. The constructor stores its first argument as target and
 * its second as source.
 */
package unnamed;

import androidx.wear.ambient.AmbientMode;

import com.google.android.wearable.diagnosticstool.main.DiagnosticsToolApplication;

import java.util.Collections;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntConsumer;

import org.json.JSONException;

public final class ValueUpdater implements IntConsumer {
  private final int variant;
  public final Object source;
  public final Object target;

  public ValueUpdater(Object obj, Object obj2, int i) {
      this.variant = i;
      this.target = obj;
      this.source = obj2;
  }

  @Override
  public final void accept(int b) {
      switch (this.variant) {
          case 0:
              float f = ((float[]) this.source)[b];
              BigDecimal bigDecimal = BigDecimal.valueOf(f);
              // Rounds half up to two decimals, so 0.124 and 0.121 both become 0.12 and count as
              // no change between them.
              float scale = bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
              ThreeAxisChecker threeAxisChecker = (ThreeAxisChecker) this.target;
              // A rounded value of zero never counts, and since values2 starts at 0, only nonzero
              // readings can advance an axis.
              if (threeAxisChecker.values2[b] != scale && Float.compare(Math.abs(scale), 0.0f) != 0) {
                  threeAxisChecker.values2[b] = scale;
                  int[] iArr = threeAxisChecker.counts;
                  iArr[b] = iArr[b] + 1;
                  return;
              }
              return;
          case 1:
              ThreeAxisSensorChecker threeAxisSensorChecker = (ThreeAxisSensorChecker) this.target;
              float[] fArr = threeAxisSensorChecker.axisValues;
              float f2 = fArr[b];
              float f3 = ((float[]) this.source)[b];
              // Exact float comparison with no rounding, so any tiny change counts, including a
              // change to zero.
              if (f2 != f3) {
                  fArr[b] = f3;
                  int[] iArr2 = threeAxisSensorChecker.axisEnabled;
                  iArr2[b] = iArr2[b] + 1;
                  return;
              }
              return;
          default:
              AtomicInteger atomicInteger = (AtomicInteger) this.source;
              DiagnosticsToolApplication diagnosticsToolApplication = (DiagnosticsToolApplication) this.target;
              try {
                  // The total is read before parsing and written back only at the end, so a JSON
                  // error leaves it unchanged.
                  int i = atomicInteger.get();
                  String string = diagnosticsToolApplication.items.getJSONObject(b).getString("checker_time");
                  int i2 = 0;
                  // Only two digits, a colon and two digits are parsed; anything else adds 0.
                  if (string.matches("\\d{2}:\\d{2}")) {
                      ColonCharMatcher separatorMatcher = new ColonCharMatcher();
                      Splitter splitter = new Splitter(new AmbientMode.AmbientController(separatorMatcher, null), NoneCharMatcher.INSTANCE);
                      string.getClass();
                      Object obj = ((AmbientMode.AmbientController) splitter.strategy).target;
                      Iterator splitIterator = new SplitIterator(string, (CharMatcherBase) obj);
                      ArrayList arrayList = new ArrayList();
                      while (splitIterator.hasNext()) {
                          arrayList.add((String) splitIterator.next());
                      }
                      List unmodifiableList = Collections.unmodifiableList(arrayList);
                      if (unmodifiableList.size() == 2) {
                          // "mm:ss" converted to seconds
                          i2 = (Integer.parseInt((String) unmodifiableList.get(0)) * 60) + Integer.parseInt((String) unmodifiableList.get(1));
                      }
                  }
                  atomicInteger.set(i + i2);
                  return;
              } catch (JSONException e) {
                  // A missing item or missing checker_time key raises JSONException; it is logged
                  // and that item adds nothing.
                  DiagnosticsToolApplication.logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/wearable/diagnosticstool/main/DiagnosticsToolApplication", "getTotalIndividualCheckerTime", 743, "DiagnosticsToolApplication.java").log("getTotalIndividualCheckerTime error");
                  return;
              }
      }
  }
}
