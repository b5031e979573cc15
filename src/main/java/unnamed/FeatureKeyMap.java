package unnamed;

import j$.lang.Iterable$_EL;

import java.util.HashMap;
import java.util.Map;

public final class FeatureKeyMap {

    public static final Map byKey = new HashMap();

    static {
        // Filled once when the class loads; the HashMap is not synchronized.
        Iterable$_EL.forEach(FeatureKeys.KEYS, new ConsumerTask(4));
    }
}
