/*
 * Predicate whose behaviour is picked by mode. Mode 0 keeps operationModes entries whose category
 * string equals expectedText and whose mode list lacks the current DeviceConfig.mode. Mode 1 keeps
 * app-covered triage codes of the target group and, when expectedText is set, of that subgroup.
 * Any other mode keeps entries whose category string equals expectedText.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.function.Predicate;

public final class ResourceMatchPredicate implements Predicate {
    private final int mode;
    public final Object target;
    public final String expectedText;

    public ResourceMatchPredicate(Context context, String text, int i) {
        mode = i;
        target = context;
        expectedText = text;
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                ImmutableMap operationModes = CheckerGroupTables.operationModes;
                return TextUtils.equals(((Context) target).getString(((Integer) entry.getKey()).intValue()), expectedText) && !((ImmutableList) entry.getValue()).contains(DeviceConfig.mode);
            case 1:
                TriageCodesModel t = (TriageCodesModel) obj;
                // An empty expectedText drops the subgroup test, so every subgroup of the group
                // passes.
                return TextUtils.equals(t.coveredByApp, TriageCoverage.COVERED_BY_APP.label) && TextUtils.equals(t.triageGroupName, (CharSequence) target) && (TextUtils.isEmpty(expectedText) || TextUtils.equals(t.triageSubGroup, expectedText));
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                ImmutableMap operationModes2 = CheckerGroupTables.operationModes;
                return TextUtils.equals(((Context) target).getString(((Integer) entry2.getKey()).intValue()), expectedText);
        }
    }

    /**
     * Sets expectedText to the empty string, so a mode 1 predicate built here matches on group
     * name alone.
     */
    public ResourceMatchPredicate(String str, int i) {
        mode = i;
        target = str;
        expectedText = "";
    }
}
