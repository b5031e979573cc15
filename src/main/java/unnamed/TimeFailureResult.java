/*
 * Builds a failed AirLeakResult for a timing check when invoked. The first constructor stores a
 * StabilityCriterion and a duration; the second stores a Float peak and its timestamp. A nonzero
 * kind casts value to StabilityCriterion to print its limit, and kind 0 prints value with %.2f. So
 * kind must match the constructor, or invoke fails with a ClassCastException or a format
 * conversion error.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function0;

public final class TimeFailureResult implements Function0 {
   private final int kind;
   public final long time;
   public final Object value;

   public TimeFailureResult(long value, StabilityCriterion criterion, int kind) {
      this.kind = kind;
      this.time = value;
      this.value = criterion;
   }

   @Override
   public final Object invoke() {
      AirLeakStatus error;
      String message;
       if (this.kind != 0) {
         long timeLimit = ((StabilityCriterion)this.value).TIME_LIMIT;
         long totalTime = this.time;
         error = AirLeakStatus.ERROR_OPERATION_TIME_TOO_LONG;
         // For example, a duration of 1500 ms against a 1000 ms limit prints "Operation time (1500
         // ms) is longer than 1000 ms.".
         message = "Operation time (" + TimeUtils.inWholeMilliseconds(totalTime) + " ms) is longer than " + TimeUtils.inWholeMilliseconds(timeLimit) + " ms.";
         return new AirLeakResult("fail", error, message);
      } else {
         Object value = this.value;
         error = AirLeakStatus.FAIL_SENSOR_LIMIT_REACHED;
         // The time here is the peak's timestamp key converted to whole milliseconds.
         Object[] formatArgs = new Object[]{value, TimeUtils.inWholeMilliseconds(this.time)};
         Locale locale = Locale.getDefault();
         message = String.format(locale, "Reached the sensor limit (%.2f) at time %d.", Arrays.copyOf(formatArgs, 2));
         message.getClass();
         return new AirLeakResult("fail", error, message);
      }
   }

   public TimeFailureResult(Float value, long time, int kind) {
      this.kind = kind;
      this.value = value;
      this.time = time;
   }
}
