/*
 * Holds the GroupedAdapter and row position that each nested TriageAdapter gets as its listener.
 */
package unnamed;

public final class GroupClickTarget {
    public final GroupedAdapter adapter;
    public final int position;

    public GroupClickTarget(GroupedAdapter groupedAdapter, int i) {
        this.adapter = groupedAdapter;
        this.position = i;
    }
}
