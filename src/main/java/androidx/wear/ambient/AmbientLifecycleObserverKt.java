// Stand-in for WorkManager's ListenableWorker.Result base and Kotlin's list helpers, merged under this name.
package androidx.wear.ambient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

/** Base of the worker's result, with list helpers. */
public abstract class AmbientLifecycleObserverKt {

    protected AmbientLifecycleObserverKt(Object unused) {
    }

    /** True when other is a list with equal elements in the same order. */
    public static boolean equalsImpl(List list, Object other) {
        return list.equals(other);
    }

    /** The last element; an empty list throws NoSuchElementException. */
    public static Object getLast(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }

    /** The elements in an array of the given array's type. */
    public static Object[] toArrayImpl(Collection elements, Object[] array) {
        return elements.toArray(array);
    }

    /** The iterable itself when it is a collection, else a list of its elements. */
    public static Collection toCollection(Iterable elements) {
        if (elements instanceof Collection) {
            return (Collection) elements;
        }
        ArrayList list = new ArrayList();
        elements.forEach(list::add);
        return list;
    }
}
