/*
 * Runs one of two timing checks on the analysis pressure map, chosen by kind, with a per-instance
 * TIME_LIMIT of 2000 ms from the byte[] constructor or 1000 ms otherwise. Both look for the peak
 * reading in the map's iteration order. The first peak wins on ties, because only a strictly
 * greater reading replaces it. A nonzero kind passes when the peak comes within TIME_LIMIT of the
 * first key. Kind 0 passes when a reading from the peak up to TIME_LIMIT later is more than 0.5
 * below the peak. Both hand a TimeFailureResult to DbUtils.resultOf.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

final class StabilityCriterion implements EvaluationCriterion {
   private final int kind;
   /**
    * TimeFailureResult reads this limit back to print it in the operation-time message.
    */
   public final long TIME_LIMIT;

   /**
    * The marker array only selects this constructor and its 2000 ms limit.
    */
   public StabilityCriterion(int kind, byte[] marker) {
      this.kind = kind;
      int loadMarker = TimeUtils.LOAD_MARKER;
      this.TIME_LIMIT = DurationUtils.toDuration(2000, DurationUnit.MILLISECONDS);
   }

   public StabilityCriterion(int kind) {
      this.kind = kind;
      int loadMarker = TimeUtils.LOAD_MARKER;
      this.TIME_LIMIT = DurationUtils.toDuration(1000, DurationUnit.MILLISECONDS);
   }

   @Override
   public final AirLeakResult evaluate(PressureMap preparationData, PressureMap analysisData, PressureMap testData) {
      int kind = this.kind;
      long timeDifference;
      if (kind != 0) {
         Iterator iterator = analysisData.entrySet().iterator();

         // Find maximum value
         Object maxEntry;
         if (!iterator.hasNext()) {
            maxEntry = null;
         } else {
            maxEntry = iterator.next();
            if (iterator.hasNext()) {
               Object next = ((Map.Entry) maxEntry).getValue();
               next.getClass();
               float maxValue = ((Number) next).floatValue();

               do {
                  Object e = iterator.next();
                  next = ((Map.Entry) e).getValue();
                  next.getClass();
                  float pressureValue = ((Number) next).floatValue();
                  // Float.compare counts NaN as greater than every number, so a NaN reading
                  // becomes the peak, and an equal reading keeps the earlier entry. For example,
                  // 1000, 1005, 1005 picks the second entry.
                  int compare = Float.compare(maxValue, pressureValue);
                  if (compare < 0) {
                     maxValue = pressureValue;
                  }

                  if (compare < 0) {
                     maxEntry = e;
                  }
               } while (iterator.hasNext());
            }
         }
         Map.Entry entry = (Map.Entry) maxEntry;

         if (entry != null) {
            // For example, a first key at 10.0 s and a peak at 11.5 s give 1500 ms, which fails
            // the 1000 ms limit and passes the 2000 ms one.
            long valueTotalMilliseconds = TimeUtils.minus(((TimeUtils) entry.getKey()).rawValue, ((TimeUtils) analysisData.firstKey()).rawValue);
            timeDifference = valueTotalMilliseconds;
         } else {
            // An empty map gives a zero duration, which always passes the limit check.
            int loadMarker = TimeUtils.LOAD_MARKER;
            timeDifference = 0L;
         }

         GoogleLogger logger = AirLeakAnalyzer.LOGGER;
         // A duration exactly equal to TIME_LIMIT passes.
         boolean withinLimit = TimeUtils.compare(timeDifference, this.TIME_LIMIT) <= 0;
         return DbUtils.resultOf(withinLimit, new TimeFailureResult(timeDifference, this, 1));
      } else {
         Iterator iterator = analysisData.entrySet().iterator();

         // Find maximum value
         if (!iterator.hasNext()) {
            // This branch has no empty-map fallback and throws here, so callers must pass analysis
            // data with at least one entry.
            throw new NoSuchElementException();
         } else {
            Object maxEntry = iterator.next();
            if (iterator.hasNext()) {
               Object next = ((Map.Entry) maxEntry).getValue();
               next.getClass();
               float maxValue = ((Number) next).floatValue();

               do {
                  Object e = iterator.next();
                  next = ((Map.Entry) e).getValue();
                  next.getClass();
                  float pressureValue = ((Number) next).floatValue();
                  int compare = Float.compare(maxValue, pressureValue);
                  if (compare < 0) {
                     maxValue = pressureValue;
                  }

                  if (compare < 0) {
                     maxEntry = e;
                  }
               } while (iterator.hasNext());
            }

            Map.Entry finalEntry = (Map.Entry) maxEntry;
            Object timeKey = finalEntry.getKey();
            timeKey.getClass();
            long maxTimestamp = ((TimeUtils) timeKey).rawValue;
            Object pressureValue = finalEntry.getValue();
            pressureValue.getClass();
            Float maxPressure = (Float) pressureValue;

            // Filter values within timeout window
            GoogleLogger logger = AirLeakAnalyzer.LOGGER;
            LinkedHashMap filtered = new LinkedHashMap();

            for (Object element : analysisData.entrySet()) {
               Map.Entry entry = (Map.Entry) element;
               long entryTimestamp = ((TimeUtils) entry.getKey()).rawValue;
               // windowStart is the peak time plus TIME_LIMIT and serves as the inclusive upper
               // bound; it is recomputed for every entry.
               long windowStart = TimeUtils.plus(maxTimestamp, this.TIME_LIMIT);

               // Both ends are inclusive, so the peak entry itself is always kept. Its own
               // difference is 0, so it never sets the flag.
               if (new TimeUtils(entryTimestamp).compareTo(new TimeUtils(maxTimestamp)) >= 0 && new TimeUtils(entryTimestamp).compareTo(new TimeUtils(windowStart)) <= 0) {
                  filtered.put(entry.getKey(), entry.getValue());
               }
            }

            // Check for significant difference
            boolean hasSignificantDiff;
            if (!filtered.isEmpty()) {
               Iterator filterIterator = filtered.entrySet().iterator();

               while (true) {
                  if (!filterIterator.hasNext()) {
                     hasSignificantDiff = false;
                     break;
                  }

                  Map.Entry filterEntry = (Map.Entry) filterIterator.next();
                  float currentValue = maxPressure;
                  pressureValue = filterEntry.getValue();
                  pressureValue.getClass();
                  float filterValue = ((Number) pressureValue).floatValue();
                  // For example, with a peak of 1010.0 at 3.0 s and a 1 s limit, a reading of
                  // 1009.4 at 3.6 s differs by 0.6, so the flag is true.
                  if (currentValue - filterValue > 0.5) {
                     hasSignificantDiff = true;
                     break;
                  }
               }
            } else {
               hasSignificantDiff = false;
            }

            // The failure carries the peak pressure and its raw timestamp key, not an offset from
            // the first sample.
            return DbUtils.resultOf(hasSignificantDiff, new TimeFailureResult(maxPressure, maxTimestamp, 0));
         }
      }
   }
}
