package unnamed;

import android.content.Context;

import java.util.List;

public final class GroupStringIds {
    public static final int defaultGroup = 0;
    private static final int[] automatedIds = {2131886146, 2131886255, 2131886466, 2131886149, 2131886281, 2131886308, 2131886260, 2131886198, 2131886112};
    private static final int[] semiAutomatedIds = {2131886663, 2131886303, 2131886441, 2131886286, 2131886436, 2131886671, 2131886498, 2131886291, 2131886512};
    private static final int[] defaultIds = {2131886461, 2131886143, 2131886246, 2131886250, 2131886144, 2131886527, 2131886494, 2131886233, 2131886510, 2131886358, 2131886542, 2131886271, 2131886353, 2131886502};
    private static final int[] manualIds = {2131886494, 2131886465};
    private static final int[] chargingRequiredIds = {2131886527, 2131886668};

    /**
     * Sorts the list in place.
     */
    public static void sortByGroup(Context context, String str, List list) {
        int[] airLeakIds;
        // Switching on a String throws NullPointerException when str is null.
        switch (str) {
            case "Manual":
                airLeakIds = manualIds;
                break;
            case "Automated":
                airLeakIds = automatedIds;
                break;
            case "Special":
                // "Special" reuses the manual ordering.
                airLeakIds = manualIds;
                break;
            case "Semi-automated":
                airLeakIds = semiAutomatedIds;
                break;
            case "Charging required":
                airLeakIds = chargingRequiredIds;
                break;
            // Unrecognised group names fall back to the default ordering.
            default:
                airLeakIds = defaultIds;
                break;
        }
        list.sort(new CheckerOrderComparator(airLeakIds, context));
    }
}
