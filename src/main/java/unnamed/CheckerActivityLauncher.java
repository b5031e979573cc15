/*
 * Starts a checker activity, chosen by class name, through MainActivity's activity launcher and
 * passes its position in the group; an unknown class name is logged and nothing starts.
 */
package unnamed;

import android.content.Intent;

import com.google.android.wearable.diagnosticstool.main.MainActivity;

public final class CheckerActivityLauncher {
    public static final GoogleLogger logger = GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/group/ActivityStarter");

    public static void launchCheckerActivity(MainActivity mainActivity, String str, int i, int i2) {
        try {
            Intent intent = new Intent(mainActivity, Class.forName(str));
            intent.putExtra("groupCheckerCount", i2);
            // Progress is one-based, so index 0 is sent as 1, while "checker index" keeps the
            // zero-based value.
            intent.putExtra("checkProgress", i + 1);
            intent.putExtra("checker index", i);
            mainActivity.activityLauncher.launch(intent);
        } catch (ClassNotFoundException e) {
            logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/wearable/diagnosticstool/group/ActivityStarter", "startCheckerActivityForResult", 52, "ActivityStarter.java").log("Class not found");
        }
    }
}
