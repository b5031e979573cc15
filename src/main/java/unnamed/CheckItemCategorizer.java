/*
 * Sorts check items into lists the caller supplies and is used as a forEach callback. In mode 0
 * each CheckItem goes to at most one list, tested in a fixed order: hidden-by-feature names, then
 * special-order keys, then the three operation-mode categories; an item matching none is dropped.
 * Any other mode takes a GroupCheckModel and runs a mode-0 copy over its items, so all groups fill
 * the same shared lists.
 */
package unnamed;

import java.util.List;
import java.util.function.Consumer;

public final class CheckItemCategorizer implements Consumer {
    public final DiagnosticModel lookup;
    public final boolean useFeatureFilter;
    public final List featureMatches;
    public final List specialOrderMatches;
    public final String primaryCategory;
    public final List primaryMatches;
    public final String secondaryCategory;
    public final List secondaryMatches;
    public final String tertiaryCategory;
    public final List tertiaryMatches;
    /**
     * 0 for a single CheckItem; any other value for a GroupCheckModel.
     */
    private final int mode;

    public CheckItemCategorizer(DiagnosticModel diagnosticModel, boolean z, List list, List list2, String str, List list3, String str2, List list4, String str3, List list5, int i) {
        mode = i;
        lookup = diagnosticModel;
        useFeatureFilter = z;
        featureMatches = list;
        specialOrderMatches = list2;
        primaryCategory = str;
        primaryMatches = list3;
        secondaryCategory = str2;
        secondaryMatches = list4;
        tertiaryCategory = str3;
        tertiaryMatches = list5;
    }

    @Override
    public final void accept(Object obj) {
        String str;
        switch (mode) {
            case 0:
                CheckItem checkItem = (CheckItem) obj;
                // The feature filter comes before every later test, so a name in both hidden sets
                // lands only in featureMatches.
                if (useFeatureFilter && lookup.hiddenItemNames.contains(checkItem.name)) {
                    featureMatches.add(checkItem);
                    return;
                }
                // Checked only while factory mode and the special checker order feature are both
                // on.
                if (DeviceConfig.isSpecialOrderEnabled() && lookup.hiddenItemKeys.contains(checkItem.name)) {
                    specialOrderMatches.add(checkItem);
                    return;
                }
                String str2 = primaryCategory;
                str = checkItem.operationMode;
                // If two categories hold the same value, the first equal one wins; a null
                // operationMode throws NullPointerException.
                if ((str.equals(str2))) {
                    primaryMatches.add(checkItem);
                    return;
                } else if ((str.equals(secondaryCategory))) {
                    secondaryMatches.add(checkItem);
                    return;
                } else if ((str.equals(tertiaryCategory))) {
                    tertiaryMatches.add(checkItem);
                    return;
                } else {
                    return;
                }
            default:
                // Categorize every item of the group.
                GroupCheckModel gm = ((GroupCheckModel) obj);
                // The copy is built with mode 0 and the same list references, so results from
                // every group collect in one place.
                gm.diagnosticItemList.forEach(new CheckItemCategorizer(lookup, useFeatureFilter, featureMatches, specialOrderMatches, primaryCategory, primaryMatches, secondaryCategory, secondaryMatches, tertiaryCategory, tertiaryMatches, 0));
                return;
        }
    }
}
