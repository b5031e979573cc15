/*
 * Deferred back stack operation. generateOps forwards the two lists to the owner's popBackStack
 * together with the stored index and flag 1, and returns its result.
 */
package unnamed;

import java.util.ArrayList;

final class ListPairPredicate implements BackStackOperation {
    final BackStackManager owner;
    final int index;

    public ListPairPredicate(BackStackManager owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final boolean generateOps(ArrayList list, ArrayList otherList) {
        return this.owner.popBackStack(list, otherList, this.index, 1);
    }
}
