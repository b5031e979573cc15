package unnamed;

import android.content.Context;

public final class FirstCheckerFactory extends SensorHiddenChecker {
    public FirstCheckerFactory(Context context, String name, Object factory) {
        super(context, name, 1, new ObjectSupplier(1));
    }
}
