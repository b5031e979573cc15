/*
 * When invoked, builds a FAIL_GROSS_LEAK result whose message shows the maximum pressure and the
 * threshold to two decimals.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function0;

public final class GrossLeakResult implements Function0 {
   public final double maxPressure;
   public final double threshold;

   public GrossLeakResult(double maxPressure, double threshold) {
      this.maxPressure = maxPressure;
      this.threshold = threshold;
   }

   @Override
   public final Object invoke() {
      AirLeakStatus status = AirLeakStatus.FAIL_GROSS_LEAK;
      Object[] formatArgs = new Object[]{this.maxPressure, this.threshold};
      // The default locale sets the decimal separator, so a comma locale prints 1012,35 instead of
      // 1012.35.
      Locale locale = Locale.getDefault();
      String message = String.format(locale, "The maximum analysis pressure (%.2f) is less than the threshold (%.2f).", Arrays.copyOf(formatArgs, 2));
      message.getClass();
      return new AirLeakResult("fail", status, message);
   }
}
