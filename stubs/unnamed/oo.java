// Stand-in for AndroidX ActivityResult: the result code and data an activity returned.
package unnamed;

import android.content.Intent;

public final class oo {
    /** resultCode. */
    public final int a;
    /** data. */
    public final Intent b;

    public oo(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
