// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (with Reflection.getOrCreateKotlinClass merged in).
package unnamed;

public final class Intrinsics {
    /** throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new RuntimeException("lateinit property " + propertyName + " has not been initialized");
    }

    /** areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /** getOrCreateKotlinClass: the KClass of a Java class. */
    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return new KClassRef(javaClass);
    }
}
