// Stand-in for AndroidX ActivityResult: the result code and data an activity returned.
package unnamed;

import android.content.Intent;

public final class ActivityResult {
    /** resultCode. */
    public final int resultCode;
    /** data. */
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
