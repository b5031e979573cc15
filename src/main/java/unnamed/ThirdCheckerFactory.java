package unnamed;

import android.content.Context;

public final class ThirdCheckerFactory extends SensorHiddenChecker {
    public ThirdCheckerFactory(Context context, String name, Object factory) {
        super(context, name, 4, factory);
    }
}
