/*
 * Turns one stored number into a failed AirLeakResult when invoked, choosing status and message by
 * kind. Kind 0 reports preparation pressure fluctuation against 10, kind 1 reports case air
 * leakage against 100, and any other kind reports an out-of-range sensor value. The limits 10.0
 * and 100.0 are literals repeated from PreparationPressureCriterion and GrossLeakCriterion, so a
 * threshold change there must be made here too.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function0;

public final class PressureFailureResult implements Function0 {

   private final int kind;
   public final double value;

   public PressureFailureResult(double value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      AirLeakStatus status;
      int kind = this.kind;
      if (kind != 0) {
         if (kind != 1) {
            // Reached by any kind other than 0 and 1; PreparationPressureCriterion passes 2 for
            // this message.
            double pressure = this.value;
            status = AirLeakStatus.ERROR_SENSOR_FAILURE;
            Object[] formatArgs = new Object[]{pressure};
            Locale locale = Locale.getDefault();
            String message = String.format(locale, "Sensor value (%.2f) is out of range.", Arrays.copyOf(formatArgs, 1));
            message.getClass();
            return new AirLeakResult("fail", status, message);
         } else {
            double differenceValue = this.value;
            status = AirLeakStatus.ERROR_CASE_AIR_LEAKAGE;
            Object[] formatArgs = new Object[]{differenceValue, 100.0D};
            Locale locale = Locale.getDefault();
            String message = String.format(locale, "The difference between initial pressure and test pressure (%.2f) is less than %.2f.", Arrays.copyOf(formatArgs, 2));
            return new AirLeakResult("fail", status, message);
         }
      } else {
         // Formats with the default locale, so the decimal separator follows the device setting.
         double difference = this.value;
         status = AirLeakStatus.ERROR_PREPARATION_STAGE_PRESSURE_FLUCTUATION;
         Object[] formatArgs = new Object[]{difference, 10.0D};
         Locale locale = Locale.getDefault();
         String message = String.format(locale, "The range of the environmental pressure and initial pressure (%.2f) is greater than %.2f", Arrays.copyOf(formatArgs, 2));
         return new AirLeakResult("fail", status, message);
      }
   }
}
