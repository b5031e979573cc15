// Stand-in for Kotlin's kotlin.time.DurationUnit: a time unit backed by java.util.concurrent.TimeUnit.
package unnamed;

import java.util.concurrent.TimeUnit;

public enum DurationUnit {
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS);

    public final TimeUnit timeUnit;

    DurationUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
