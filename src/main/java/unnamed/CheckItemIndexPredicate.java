package unnamed;

import java.util.OptionalInt;

import java.util.function.IntPredicate;

public final class CheckItemIndexPredicate implements IntPredicate {
    public final DiagnosticModel groups;
    public final CheckItem item;
    public final OptionalInt index;

    public CheckItemIndexPredicate(DiagnosticModel diagnosticModel, CheckItem checkItem, OptionalInt optionalInt) {
        groups = diagnosticModel;
        item = checkItem;
        index = optionalInt;
    }

    @Override
    public final boolean test(int idx) {
        // Compares by name with the item at idx in the category fixed at construction. An empty
        // index throws NoSuchElementException.
        return item.name.equals(((CheckItem) ((GroupCheckModel) groups.categories.get(index.getAsInt())).diagnosticItemList.get(idx)).name);
    }
}
