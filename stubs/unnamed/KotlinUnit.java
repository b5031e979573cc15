// Stand-in for Kotlin's kotlin.Unit: the one value of a function that returns nothing.
package unnamed;

public final class KotlinUnit {
    public static final KotlinUnit INSTANCE = new KotlinUnit();
    /** The same object, under the second spelling that the code reads. */
    public static final KotlinUnit instance = INSTANCE;

    private KotlinUnit() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
