/*
 * Builds a failed AirLeakResult for a slope check when invoked. A nonzero kind gives
 * ERROR_ABNORMAL_SLOPE against the upper ratio, and kind 0 gives FAIL_SLOPE_FAILURE with the whole
 * lower-to-upper range. config is held as Object but only a SlopeCriterionConfig can be passed in,
 * so the casts succeed, and the bounds are read from its settings at invoke time.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.functions.Function0;

public final class SlopeFailureResult implements Function0 {
   private final int kind;
   public final double slope;
   public final Object config;

   public SlopeFailureResult(double slope, SlopeCriterionConfig config, int kind) {
      this.kind = kind;
      this.slope = slope;
      this.config = config;
   }

   @Override
   public final Object invoke() {
      double slopeValue;
      Object[] formatArgs;
      Locale locale;
      AirLeakStatus error;
      String message;

      if (this.kind != 0) {
         slopeValue = this.slope;
         error = AirLeakStatus.ERROR_ABNORMAL_SLOPE;
         formatArgs = new Object[]{slopeValue, ((SlopeCriterionConfig)this.config).settings.upperThresholdSlopeRatio};
         locale = Locale.getDefault();
         message = String.format(locale, "The pressure slope (%.2f) is higher than upper threshold (%.2f).", Arrays.copyOf(formatArgs, 2));
         message.getClass();
         return new AirLeakResult("fail", error, message);
      } else {
         slopeValue = this.slope;
         error = AirLeakStatus.FAIL_SLOPE_FAILURE;
         locale = Locale.getDefault();
         // For example, slope 1.234 with bounds 0.5 and 1.0 gives "The pressure slope (1.23) is
         // out of range [0.50 ~ 1.00]."
         Object[] rangeArgs = new Object[]{slopeValue, ((SlopeCriterionConfig)this.config).settings.lowerThresholdSlopeRatio, ((SlopeCriterionConfig)this.config).settings.upperThresholdSlopeRatio};
         message = String.format(locale, "The pressure slope (%.2f) is out of range [%.2f ~ %.2f].", Arrays.copyOf(rangeArgs, 3));
         message.getClass();
         return new AirLeakResult("fail", error, message);
      }
   }
}
