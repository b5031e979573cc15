/*
 * Index test used with IntStream to find a list position; kind selects which of three comparisons
 * is made.
 */
package unnamed;

import android.text.TextUtils;

import java.util.function.IntPredicate;

public final class IndexPredicate implements IntPredicate {
    private final int kind;
    public final Object target;
    public final Object value;

    public IndexPredicate(CheckTriageFragment checkTriageFragment, String str, int i) {
        this.kind = i;
        this.target = checkTriageFragment;
        this.value = str;
    }

    /**
     * This constructor stores the first argument as value and the second as target, the opposite
     * of the other constructor. For example, (model, item, 1) gives value = model.
     */
    public IndexPredicate(Object obj, Object obj2, int i) {
        this.kind = i;
        this.value = obj;
        this.target = obj2;
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int i) {
        int i2 = this.kind;
        if (i2 != 0) {
            if (i2 != 1) {
                // Any kind other than 0 and 1 compares the triage code number at index i with the
                // string; value must not be null.
                String str = ((TriageCodesModel) ((CheckTriageFragment) this.target).checks.get(i)).triageCodeNumber;
                return ((String) this.value).equals(str);
            }
            // Kind 1 matches the category whose label equals the item's category.
            return ((GroupCheckModel) ((DiagnosticModel) this.value).categories.get(i)).groupLabel.equals(((CheckItem) this.target).category);
        }
        // Kind 0 compares value with the name of item i in the target list; TextUtils.equals
        // treats two nulls as equal.
        String str4 = ((CheckItem) ((ImmutableList) this.target).get(i)).name;
        return TextUtils.equals((CharSequence) this.value, str4);
    }
}
