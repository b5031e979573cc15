// Stand-in for the wear swipe-dismiss callback and WorkManager operation-state bases, with Guava's Streams.zip
// and ObjectArrays.checkElementsNotNull, merged under this name.
package androidx.wear.ambient;

import java.util.Iterator;
import java.util.function.BiFunction;
import java.util.stream.Stream;

/**
 * Base of the swipe-dismiss callbacks and of the work operation states, with two stream and array
 * helpers.
 */
public abstract class AmbientMode$AmbientCallback {

    public AmbientMode$AmbientCallback(Object unused) {
    }

    /** Called once the swipe has dismissed the layout. */
    public void onDismissed() {
    }

    /** Pairs the elements of both streams in order with the function; it ends with the shorter one. */
    public static Stream zip(Stream first, Stream second, BiFunction function) {
        Iterator left = first.iterator();
        Iterator right = second.iterator();
        Stream.Builder pairs = Stream.builder();
        while (left.hasNext() && right.hasNext()) {
            pairs.add(function.apply(left.next(), right.next()));
        }
        return pairs.build();
    }

    /** Returns the array, or throws NullPointerException naming the index of a null element. */
    public static Object[] checkElementsNotNull(Object[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
