// Stand-in for Kotlin's kotlin.time.Duration, an inline class boxed here. The raw value is Kotlin's: value << 1 in
// nanoseconds (bit 0 clear) while it fits in +-(2^62 - 1) ns, else in milliseconds (bit 0 set).
package unnamed;

public final class TimeUtils implements Comparable<TimeUtils> {
    /** Read by callers only to load the class (the Duration companion). */
    public static int LOAD_MARKER;
    public static int defaultValue;
    private static final long MAX_NANOS = 4611686018426999999L;
    private static final long MAX_MILLIS = Long.MAX_VALUE / 2;

    public final long rawValue;

    public TimeUtils(long rawValue) {
        this.rawValue = rawValue;
    }

    private static boolean inMillis(long raw) {
        return (raw & 1) == 1;
    }

    private static long fromNanos(long nanos) {
        return Math.abs(nanos) <= MAX_NANOS ? nanos << 1 : fromMillis(nanos / 1_000_000);
    }

    private static long fromMillis(long millis) {
        if (Math.abs(millis) <= MAX_NANOS / 1_000_000) {
            return (millis * 1_000_000) << 1;
        }
        return (Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis)) << 1) + 1;
    }

    public static long plus(long first, long second) {
        if (!inMillis(first) && !inMillis(second)) {
            return fromNanos((first >> 1) + (second >> 1));
        }
        // The ±MAX_MILLIS clamp stands for Kotlin's infinities but does not act as them: adding -5
        // ms to the top value gives a finite result, and opposite ends sum to zero, where Kotlin
        // keeps Infinity or throws.
        return fromMillis(inWholeMilliseconds(first) + inWholeMilliseconds(second));
    }

    public static long minus(long first, long second) {
        return plus(first, (-(second >> 1) << 1) | (second & 1));
    }

    public static long inWholeMilliseconds(long raw) {
        return inMillis(raw) ? raw >> 1 : (raw >> 1) / 1_000_000;
    }

    public static long wholeSeconds(long raw) {
        return inMillis(raw) ? (raw >> 1) / 1000 : (raw >> 1) / 1_000_000_000;
    }

    public static int compare(long first, long second) {
        if (inMillis(first) == inMillis(second)) {
            return Long.compare(first >> 1, second >> 1);
        }
        return Long.compare(inWholeMilliseconds(first), inWholeMilliseconds(second));
    }

    @Override
    public int compareTo(TimeUtils other) {
        return compare(rawValue, other.rawValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeUtils && ((TimeUtils) other).rawValue == rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(rawValue);
    }

    /** Like Kotlin's: "500ms", "30s", "1m 30.5s", "-2h 0m 1s". */
    @Override
    public String toString() {
        long millis = inWholeMilliseconds(rawValue);
        if (millis == 0 && rawValue == 0) {
            return "0s";
        }
        // Kotlin wraps a negative value of several parts in parentheses, as -(1h 30m); this one
        // does not.
        String sign = millis < 0 ? "-" : "";
        millis = Math.abs(millis);
        if (millis < 1000) {
            // Under a second this always prints milliseconds with at most three decimals, e.g.
            // 500000 ns gives 0.5ms, where Kotlin prints 500us; seconds below also keep three
            // decimals, not nine.
            return sign + (inMillis(rawValue) ? millis + "ms" : trim(Math.abs(rawValue >> 1) / 1e6) + "ms");
        }
        long[] parts = {millis / 86_400_000, millis / 3_600_000 % 24, millis / 60_000 % 60, millis / 1000 % 60};
        String[] units = {"d", "h", "m", "s"};
        StringBuilder text = new StringBuilder();
        int first = 0;
        while (parts[first] == 0) {
            first++;
        }
        // Trailing zero parts are left out; seconds count as zero only without a fraction.
        int last = 3;
        while (last > first && parts[last] == 0 && (last < 3 || millis % 1000 == 0)) {
            last--;
        }
        for (int i = first; i <= last; i++) {
            text.append(text.length() == 0 ? "" : " ");
            text.append(i == 3 ? trim(parts[3] + millis % 1000 / 1000.0) : String.valueOf(parts[i])).append(units[i]);
        }
        return sign + text;
    }

    private static String trim(double value) {
        String text = String.format(java.util.Locale.ROOT, "%.3f", value);
        text = text.replaceAll("0+$", "");
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }
}
