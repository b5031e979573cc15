/*
 * Holds two timeout lengths in milliseconds, 5000 and 1000, and a mutable alert sound Uri.
 */
package unnamed;

import android.net.Uri;

import java.util.concurrent.TimeUnit;

public final class TimeoutConfig {
    public static final long LONG_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
    public static final long SHORT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(1);

    public static Uri alertUri;
}
