/*
 * Static table that maps two category string resource ids to lists of device modes, which
 * ResourceMatchPredicate compares with the current DeviceConfig.mode, plus a shared map that
 * starts empty.
 */
package unnamed;

import androidx.wear.ambient.AmbientLifecycleObserver$AmbientLifecycleCallback$_CC;
import com.google.android.wearable.diagnosticstool.R;

import java.util.HashMap;
import java.util.Map;

public final class CheckerGroupTables {
    public static final Map cache;
    public static final ImmutableMap operationModes;

    static {
        Integer firstKey = R.string.category_visual;
        ImmutableList firstModes = ImmutableList.of(DeviceMode.ASP_MODE, DeviceMode.OFFLINE_MODE, DeviceMode.END_USER_MODE);
        Integer secondKey = R.string.category_defects;
        ImmutableList secondModes = ImmutableList.of(DeviceMode.ASP_MODE, DeviceMode.OFFLINE_MODE, DeviceMode.END_USER_MODE);
        // Each key and value is checked for null before the map is built.
        AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.checkEntryNotNull(firstKey, firstModes);
        AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.checkEntryNotNull(secondKey, secondModes);
        // Keys and values alternate in the array, and 2 is the number of entries.
        operationModes = RegularImmutableMap.fromArray(2, new Object[]{firstKey, firstModes, secondKey, secondModes});
        HashMap d = new HashMap();
        cache = d;
    }
}
