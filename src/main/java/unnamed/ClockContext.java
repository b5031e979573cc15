/*
 * Pairs a ClockHolder with an Android Context as one ClockSource, both fixed at construction.
 */
package unnamed;

import android.content.Context;

public final class ClockContext implements ClockSource {
    public final ClockHolder clockHolder;
    public final Context context;

    public ClockContext(ClockHolder clockHolder, Context context) {
        this.clockHolder = clockHolder;
        this.context = context;
    }
}
