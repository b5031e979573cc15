/*
 * In mode 0 the key and items arguments are cast but never used, so the output depends only on
 * source. In other modes, source must be a RecordedFileManager, whose context is passed on
 * together with the URI key and the queue.
 */
package unnamed;

import android.net.Uri;

import androidx.wear.ambient.AmbientLifecycleObserverKt;
import androidx.wear.ambient.AmbientMode$AmbientCallback;

import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.function.BiFunction;

/**
 * BiFunction with two modes. Mode 0 returns source sorted by triage code number; any other mode
 * builds an AudioFileOutput.
 */
public final class PairFunction implements BiFunction {
    private final int mode;
    public final Object source;

    public PairFunction(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object key, Object items) {
        switch (this.mode) {
            case 0:
                // Returns the source entries sorted by triage code number.
                String name = (String) key;
                ImmutableList values = (ImmutableList) items;
                // The comparator orders entries by triageCodeNumber through MappingFunction(6).
                // Arrays.sort on objects is stable, so entries with equal numbers keep their
                // source order.
                Comparator comparator = Comparator.comparing(new MappingFunction(6));
                int noOp = ImmutableList.FLAGS;
                // The sort works on the array returned by toArray, and that array is then wrapped
                // as the result.
                Object[] sorted = AmbientLifecycleObserverKt.toCollection((Iterable) source).toArray();
                AmbientMode$AmbientCallback.checkElementsNotNull(sorted);
                Arrays.sort(sorted, comparator);
                return ImmutableList.asImmutableList(sorted);
            default:
                return new AudioFileOutput(((RecordedFileManager) source).context, (Uri) key, (BlockingQueue) items);
        }
    }
}
