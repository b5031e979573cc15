/*
 * Function whose behavior is picked by kind. Most kinds read or format a field of a
 * TriageCodesModel, and others copy a list into an ImmutableList or finish a builder. Kind 8 holds
 * the real logic: it sorts spans by lower bound, folds each run of touching spans into one, and
 * wraps the result as an ImmutableRangeSet. If two spans overlap, it throws
 * IllegalArgumentException.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

public final class MappingFunction implements Function {
    /**
     * Selects the branch of apply. Any value above 10 falls through to the map builder case.
     */
    private final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                TriageCodesModel triageCodesModel = (TriageCodesModel) obj;
                // Gives "code: description", with the code number passed through
                // TriageUtils.filterForOqc first.
                return String.format("%s: %s", TriageUtils.filterForOqc(triageCodesModel.triageCodeNumber), triageCodesModel.triageCodeDescription);
            case 1:
                return ImmutableList.copyOf(((HiddenCheckController) obj).checkers);
            case 2:
                return TriageUtils.filterForOqc(((TriageCodesModel) obj).triageCodeNumber);
            case 3:
                return ((TriageCodesModel) obj).triageCodeDescription;
            case 4:
                return ((TriageCodesModel) obj).triageGroupName;
            case 5:
                // GroupedAdapter uses this as the finisher that freezes each group's list.
                return ImmutableList.copyOf((List) obj);
            case 6:
                // Kinds 6 and 7 both return the raw triageCodeNumber. PairFunction sorts by kind
                // 6.
                return ((TriageCodesModel) obj).triageCodeNumber;
            case 7:
                return ((TriageCodesModel) obj).triageCodeNumber;
            case 8:
                // Kind 8 wraps spans into an ImmutableRangeSet, merging spans that touch. Empty input gives
                // ImmutableRangeSet.EMPTY, and a single span equal to Range.ALL gives ImmutableRangeSet.ALL.
                List list = (List) ((ComponentHelper) obj).delegate;
                ImmutableListBuilder immutableListBuilder = new ImmutableListBuilder(list.size());
                Range allSpan = Range.ALL;
                // The sort happens in place, on the list passed in. With lower bounds ascending,
                // each span only needs to be compared with the next one.
                Collections.sort(list, SpanOrdering.BY_LOWER_BOUND);
                Iterator spanIterator = list.iterator();
                // An iterator that can already peek is reused; otherwise it is wrapped.
                PeekingIterator peekable = spanIterator instanceof PeekingIterator ? (PeekingIterator) spanIterator : new PeekingIterator(spanIterator);
                while (peekable.hasNext()) {
                    Range current = (Range) peekable.next();
                    // Keeps folding following spans into current for as long as they connect.
                    while (peekable.hasNext()) {
                        // Peek at the following span without consuming it.
                        if (!peekable.hasPeeked) {
                            peekable.peekedElement = peekable.iterator.next();
                            peekable.hasPeeked = true;
                        }
                        Range following = (Range) peekable.peekedElement;
                        Cut currentLower = current.lowerBound;
                        Cut followingUpper = following.upperBound;
                        Cut followingLower = following.lowerBound;
                        Cut currentUpper = current.upperBound;
                        // A span that does not reach the following one ends here.
                        if (currentLower.compareTo(followingUpper) > 0 || followingLower.compareTo(currentUpper) > 0) {
                            break;
                        }
                        // Spans that touch are merged; their common part must be empty.
                        TransactionUtilsKt.checkArgumentWithValues((currentLower.compareTo(followingLower) < 0 ? followingLower : currentLower).equals(currentUpper.compareTo(followingUpper) > 0 ? followingUpper : currentUpper), "Overlapping ranges not permitted but found %s overlapping %s", current, following);
                        // For example, [1,3] and [2,4] share [2,3], whose bounds differ, so the
                        // check above throws before this point is reached.
                        Range consumed = (Range) peekable.next();
                        Cut consumedLower = consumed.lowerBound;
                        Cut consumedUpper = consumed.upperBound;
                        // The merged span takes the lower of the two lower bounds and the higher
                        // of the two upper bounds. For example, [1,2) and [2,3] share only an
                        // empty point and become [1,3].
                        current = new Range(currentLower.compareTo(consumedLower) <= 0 ? currentLower : consumedLower, currentUpper.compareTo(consumedUpper) >= 0 ? currentUpper : consumedUpper);
                    }
                    immutableListBuilder.add(current);
                }
                ImmutableList merged = immutableListBuilder.build();
                if (merged.isEmpty()) {
                    return ImmutableRangeSet.EMPTY;
                }
                // The error text shows the first element plus up to four more, followed by ", ..."
                // if any remain.
                if (((RegularImmutableList) merged).size == 1) {
                    Iterator listIterator = merged.listIterator();
                    Object only = listIterator.next();
                    if (listIterator.hasNext()) {
                        StringBuilder sb = new StringBuilder("expected one element but was: <");
                        sb.append(only);
                        for (int shown = 0; shown < 4 && listIterator.hasNext(); shown++) {
                            sb.append(", ");
                            sb.append(listIterator.next());
                        }
                        if (listIterator.hasNext()) {
                            sb.append(", ...");
                        }
                        sb.append('>');
                        throw new IllegalArgumentException(sb.toString());
                    } else if (((Range) only).equals(Range.ALL)) {
                        return ImmutableRangeSet.ALL;
                    }
                }
                return new ImmutableRangeSet(merged);
            case 9:
                // Kinds 9 and 10 finish a builder with build and finish respectively. Any other
                // kind builds an ImmutableMapBuilder (the finisher of the sensor listener map).
                return ((ImmutableListBuilder) obj).build();
            case 10:
                return ((ImmutableListBuilder) obj).build();
            default:
                return ((ImmutableMapBuilder) obj).build();
        }
    }
}
