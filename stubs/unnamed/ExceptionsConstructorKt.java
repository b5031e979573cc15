// Stand-in for kotlinx.coroutines' ExceptionsConstructorKt: how many instance fields Throwable has (-1 if unknown),
// the count an exception copy is checked against.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ExceptionsConstructorKt {
    public static final int fieldCount = countFields(Throwable.class);

    private static int countFields(Class type) {
        try {
            int count = 0;
            for (Class current = type; current != null; current = current.getSuperclass()) {
                for (Field field : current.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        count++;
                    }
                }
            }
            return count;
        } catch (Throwable error) {
            return -1;
        }
    }
}
