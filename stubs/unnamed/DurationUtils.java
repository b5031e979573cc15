// Stand-in for Kotlin's kotlin.time.DurationKt.toDuration, which gives Duration's raw value (see TimeUtils).
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DurationUtils {
    private static final long MAX_NANOS = 4611686018426999999L;
    private static final long MAX_MILLIS = Long.MAX_VALUE / 2;

    /** The raw Duration of TimeUtils: nanoseconds << 1 while they fit in MAX_NANOS, else (milliseconds << 1) + 1. */
    public static long toDuration(long value, DurationUnit unit) {
        long maxInUnit = unit.timeUnit.convert(MAX_NANOS, TimeUnit.NANOSECONDS);
        if (-maxInUnit <= value && value <= maxInUnit) {
            return unit.timeUnit.toNanos(value) << 1;
        }
        long millis = Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, unit.timeUnit.toMillis(value)));
        return (millis << 1) + 1;
    }
}
