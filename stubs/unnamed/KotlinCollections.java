// Stand-in for kotlinx.coroutines' launch and two Kotlin list helpers (max and first, R8-unboxed to primitives), which
// R8 merged into one class.
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class KotlinCollections {
    /**
     * launch$default: starts block as a new coroutine of scope, with context added, and returns its job. Bit 1 of
     * defaults leaves the context out, bit 2 uses the DEFAULT start (see CoroutineStart).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = CoroutineContextKt.EMPTY;
        }
        if ((defaults & 2) != 0) {
            start = 1;
        }
        ListenableFutureCoroutine job = new ListenableFutureCoroutine(CoroutineContextKt.newCoroutineContext(scope, context));
        CoroutineStart.start(start, block, job, job);
        return job;
    }

    public static float max(Iterable values) {
        Iterator iterator = values.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float max = ((Number) iterator.next()).floatValue();
        while (iterator.hasNext()) {
            max = Math.max(max, ((Number) iterator.next()).floatValue());
        }
        return max;
    }

    public static double first(List values) {
        if (values.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return ((Number) values.get(0)).doubleValue();
    }
}
