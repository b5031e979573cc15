/*
 * Builds the static diagnosticItems list from this app's own manifest. Every activity that carries
 * group_name meta-data becomes one item holding its group, feature name, icon resource id, checker
 * class and optional operation mode. Each call replaces the whole list, and a failed package
 * lookup is logged and leaves the list empty.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class DiagnosticItemListBuilder {
    private static final GoogleLogger logger = GoogleLogger.forClassName("com/google/android/wearable/diagnosticstool/group/GenerateDiagnosticItemList");
    /**
     * Replaced as a whole by each buildDiagnosticItemList call; empty until the first one.
     */
    public static ImmutableList diagnosticItems;

    static {
        int i = ImmutableList.FLAGS;
        diagnosticItems = RegularImmutableList.EMPTY;
    }

    public static void buildDiagnosticItemList(Context context) {
        ImmutableListBuilder immutableListBuilder = new ImmutableListBuilder(null);
        // Cleared before scanning, so if the package lookup fails the list ends up empty rather
        // than stale.
        if (!diagnosticItems.isEmpty()) {
            diagnosticItems = RegularImmutableList.EMPTY;
        }
        try {
            // Flag 1 asks for the activity list; flag 128 on the next line adds each activity's
            // meta-data bundle.
            for (ActivityInfo activityInfo : context.getPackageManager().getPackageInfo(context.getPackageName(), 1).activities) {
                ActivityInfo activityInfo2 = context.getPackageManager().getActivityInfo(new ComponentName(context.getPackageName(), activityInfo.name), 128);
                // Activities without group_name meta-data are skipped.
                if ((activityInfo2 != null && activityInfo2.metaData != null && activityInfo2.metaData.containsKey("com.google.android.wearable.diagnosticstool.group_name"))) {
                    Resources resources = context.getResources();
                    String string = resources.getString(activityInfo2.metaData.getInt("com.google.android.wearable.diagnosticstool.group_name"));
                    // feature_name must name a string resource: a missing key reads as 0, and the
                    // resulting Resources.NotFoundException is not caught here.
                    String string2 = resources.getString(activityInfo2.metaData.getInt("com.google.android.wearable.diagnosticstool.feature_name"));
                    int i = activityInfo2.metaData.getInt("com.google.android.wearable.diagnosticstool.resource_id");
                    String str = "";
                    try {
                        // A missing operation_mode reads as id 0 and throws
                        // Resources.NotFoundException, which leaves the mode as the empty string.
                        str = resources.getString(activityInfo2.metaData.getInt("com.google.android.wearable.diagnosticstool.operation_mode"));
                    } catch (Resources.NotFoundException ignored) {
                        // The operation mode is optional.
                    }
                    DiagnosticItemBuilder diagnosticItemBuilder = new DiagnosticItemBuilder();
                    diagnosticItemBuilder.checkerClassName = "";
                    diagnosticItemBuilder.category = "";
                    diagnosticItemBuilder.setCategory("");
                    diagnosticItemBuilder.setCheckerClassName("");
                    diagnosticItemBuilder.setIconResId(0);
                    // These defaults are overwritten below, so the operation mode ends up as the
                    // resolved text or the empty string.
                    diagnosticItemBuilder.setOperationMode("Not set");
                    diagnosticItemBuilder.primaryStatus = "not_ready";
                    diagnosticItemBuilder.secondaryStatus = "not_ready";
                    ImmutableList hardwareSpecs = RegularImmutableList.EMPTY;
                    if (hardwareSpecs == null) {
                        throw new NullPointerException("Null hardwareSpecs");
                    }
                    diagnosticItemBuilder.hardwareSpecs = hardwareSpecs;
                    diagnosticItemBuilder.setCategory(string);
                    diagnosticItemBuilder.setCheckerClassName(activityInfo2.name);
                    if (string2 == null) {
                        throw new NullPointerException("Null checkName");
                    }
                    diagnosticItemBuilder.name = string2;
                    diagnosticItemBuilder.setIconResId(i);
                    diagnosticItemBuilder.setOperationMode(str);
                    immutableListBuilder.add(diagnosticItemBuilder.build());
                }
            }
            // Published only after the loop finishes, so an exception during the scan leaves the
            // cleared list in place.
            diagnosticItems = immutableListBuilder.build();
        } catch (PackageManager.NameNotFoundException e) {
            logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/wearable/diagnosticstool/group/GenerateDiagnosticItemList", "buildDiagnosticItemListFromXml", 87, "GenerateDiagnosticItemList.java").log("something went wrong when getting metadata");
        }
    }
}
