// Stand-in for the support library's RecyclerView.Adapter (obfuscated name): creates, counts and binds a list's rows.
package unnamed;

import android.database.Observable;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public abstract class ka {
    /** Tells the lists showing this adapter that a row changed. */
    public final Notifier changeNotifier = new Notifier();

    /** Creates the holder of a new row. */
    public kx e(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    /** The number of rows. */
    public int b() {
        return getItemCount();
    }

    /** Shows row position in holder. */
    public void g(kx holder, int position) {
        onBindViewHolder(holder, position);
    }

    // The same three calls under the names some adapters override; an adapter overrides one set.
    public kx onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("adapter creates no rows");
    }

    public int getItemCount() {
        return 0;
    }

    public void onBindViewHolder(kx holder, int position) {
    }

    /** The observers are the lists showing the adapter; each gets the changed position. */
    public static final class Notifier extends Observable<IntConsumer> {
        public void notifyItemChanged(int position, Object payload) {
            for (IntConsumer list : new ArrayList<>(mObservers)) {
                list.accept(position);
            }
        }
    }
}
