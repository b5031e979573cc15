/*
 * Holds a category index, an item index and a result so that recordResult can run later on
 * whatever CheckResultTracker is passed to accept; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class IndexedResultConsumer implements Consumer {
    public final int categoryIndex;
    public final int itemIndex;
    public final ResultFactory result;

    public IndexedResultConsumer(int categoryIndex, int i, ResultFactory resultFactory) {
        this.categoryIndex = categoryIndex;
        this.itemIndex = i;
        this.result = resultFactory;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object t) {
        ((CheckResultTracker) t).recordResult(this.categoryIndex, this.itemIndex, this.result);
    }
}
