/*
 * Sorts a group's check items in place into a fixed order chosen by the group name, using
 * CheckerOrderComparator over arrays of string resource ids.
 */
package unnamed;

import android.content.Context;
import com.google.android.wearable.diagnosticstool.R;

import java.util.List;

public final class GroupStringIds {
    public static final int defaultGroup = 0;
    /**
     * Each array lists resource ids in display order; an item whose name matches none sorts after
     * the listed ones and keeps its place among the other unlisted items.
     */
    private static final int[] automatedIds = {R.string.barometer, R.string.ecg, R.string.ppg, R.string.bluetooth, R.string.gps, R.string.lte, R.string.esim, R.string.carrier_id, R.string.accelerometer};
    private static final int[] semiAutomatedIds = {R.string.wifi, R.string.light_sensor, R.string.on_off_body, R.string.gyroscope, R.string.nfc, R.string.wireless_charging, R.string.skin_temperature, R.string.heart_rate, R.string.spo2};
    private static final int[] defaultIds = {R.string.physical_damage, R.string.backglass_defects, R.string.display_defects, R.string.display, R.string.backlight, R.string.touch_panel, R.string.side_button, R.string.crown_button, R.string.speaker, R.string.microphone, R.string.vibrator, R.string.flashlight, R.string.mechanical_band, R.string.smart_band};
    /**
     * side_button also appears in defaultIds, so its position depends on which group is being
     * sorted.
     */
    private static final int[] manualIds = {R.string.side_button, R.string.power_button};
    private static final int[] chargingRequiredIds = {R.string.touch_panel, R.string.wired_charging};

    public static void sortByGroup(Context context, String str, List list) {
        int[] airLeakIds;
        // A null group name throws NullPointerException; names not matched here fall back to
        // defaultIds.
        switch (str) {
            case "Manual":
                airLeakIds = manualIds;
                break;
            case "Automated":
                airLeakIds = automatedIds;
                break;
            // Special uses the same order as Manual.
            case "Special":
                airLeakIds = manualIds;
                break;
            case "Semi-automated":
                airLeakIds = semiAutomatedIds;
                break;
            case "Charging required":
                airLeakIds = chargingRequiredIds;
                break;
            default:
                airLeakIds = defaultIds;
                break;
        }
        // Sorts the caller's list in place and returns nothing.
        list.sort(new CheckerOrderComparator(airLeakIds, context));
    }
}
