// Stand-in for Kotlin's kotlin.reflect.KClass.
package unnamed;

public interface deb {
    Class getJavaClass();
}
