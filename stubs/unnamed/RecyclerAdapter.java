// Stand-in for the support library's RecyclerView.Adapter: creates, counts and binds a list's rows.
package unnamed;

import android.database.Observable;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public abstract class RecyclerAdapter {
    /** Tells the lists showing this adapter that a row changed. */
    public final Notifier changeNotifier = new Notifier();

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("adapter creates no rows");
    }

    public int getItemCount() {
        return 0;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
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
