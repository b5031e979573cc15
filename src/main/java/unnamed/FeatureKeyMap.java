/*
 * Fills the static byKey map at class load by running a ConsumerTask over each key in
 * FeatureKeys.KEYS.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FeatureKeyMap {

    public static final Map byKey = new HashMap();

    static {
        FeatureKeys.KEYS.forEach(new ConsumerTask(4));
    }
}
