package unnamed;

import android.content.Context;

public final class SecondCheckerFactory extends SensorHiddenChecker {
    public SecondCheckerFactory(Context context, String name, Object factory) {
        super(context, name, 6, new ObjectSupplier(0));
    }
}
