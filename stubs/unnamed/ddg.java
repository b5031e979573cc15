// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (with Reflection.getOrCreateKotlinClass merged in).
package unnamed;

public final class ddg {
    /** throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void b(String propertyName) {
        throw new RuntimeException("lateinit property " + propertyName + " has not been initialized");
    }

    /** areEqual: null-safe equals. */
    public static boolean c(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /** getOrCreateKotlinClass: the KClass of a Java class. */
    public static deb n(Class javaClass) {
        return new KClassRef(javaClass);
    }
}
