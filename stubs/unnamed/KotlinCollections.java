// Stand-in for Kotlin stdlib helpers (MapsKt, CollectionsKt, ResultKt) and kotlinx.coroutines' launch, which R8
// merged into one class.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class KotlinCollections {
    public static Map mapOf(KeyValuePair[] pairs) {
        Map map = new LinkedHashMap(mapCapacity(pairs.length));
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /**
     * launch$default: starts block as a new coroutine of scope, with context added, and returns its job. Bit 1 of
     * defaults leaves the context out, bit 2 uses the DEFAULT start (see StartModes).
     */
    public static CoroutineJob launch(TaskScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = ScopeContexts.EMPTY;
        }
        if ((defaults & 2) != 0) {
            start = 1;
        }
        FutureCoroutine job = new FutureCoroutine(ScopeContexts.newCoroutineContext(scope, context));
        StartModes.start(start, block, job, job);
        return job;
    }

    public static Map plus(Map first, Map second) {
        Map map = new LinkedHashMap(first);
        map.putAll(second);
        return map;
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

    /** A HashMap capacity that holds size entries without rehashing. */
    public static int mapCapacity(int size) {
        if (size < 3) {
            return size + 1;
        }
        return size < (1 << 30) ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static List toList(Collection values) {
        return new ArrayList(values);
    }

    public static boolean contains(Iterable values, Object element) {
        if (values instanceof Collection) {
            return ((Collection) values).contains(element);
        }
        for (Object value : values) {
            if (value == null ? element == null : value.equals(element)) {
                return true;
            }
        }
        return false;
    }

    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    public static Collection toCollection(Object[] elements, Collection destination) {
        Collections.addAll(destination, elements);
        return destination;
    }
}
