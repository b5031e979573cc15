// Stand-in for Kotlin's kotlin.reflect.KClass.
package unnamed;

public interface KClass {
    Class getJavaClass();
}
