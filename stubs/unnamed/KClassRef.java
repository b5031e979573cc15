// Stand-in for Kotlin's kotlin.jvm.internal.ClassReference: the KClass of a Java class.
package unnamed;

public final class KClassRef implements KClass {
    private final Class jClass;

    public KClassRef(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public Class getJavaClass() {
        return jClass;
    }
}
