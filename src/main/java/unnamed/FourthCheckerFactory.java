package unnamed;

import android.content.Context;

public final class FourthCheckerFactory extends SensorHiddenChecker {
    public FourthCheckerFactory(Context context, String name, Object factory) {
        super(context, name, 5, new ObjectSupplier(2));
    }
}
