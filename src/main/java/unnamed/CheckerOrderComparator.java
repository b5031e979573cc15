/*
 * Orders CheckItems by where their names first appear in a list of string resources resolved
 * through the context.
 */
package unnamed;

import android.content.Context;

import java.util.Comparator;

public final class CheckerOrderComparator implements Comparator {
    public final int[] order;
    public final Context context;

    public CheckerOrderComparator(int[] iArr, Context context) {
        order = iArr;
        this.context = context;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        CheckItem item1 = (CheckItem) obj;
        CheckItem item2 = (CheckItem) obj2;
        int defaultGroup = GroupStringIds.defaultGroup;
        int i = 0;
        // The item whose name comes first in the order list sorts first.
        while (true) {
            int[] iArr = order;
            if (i < iArr.length) {
                // Both names are tested against each entry in turn: with order [A, B], item1 named
                // B and item2 named A, entry A matches item2 first and the result is 1.
                String string = context.getString(iArr[i]);
                if (item1.name.equals(string)) {
                    return -1;
                }
                if (item2.name.equals(string)) {
                    return 1;
                }
                i++;
            } else {
                // Names found in no entry compare equal, and a listed item sorts ahead of an
                // unlisted one.
                return 0;
            }
        }
    }
}
