// Stand-in for Kotlin's kotlin.jvm.functions.Function0: a lazily produced value.
package unnamed;

public interface ResultSupplier {
    Object getResult();
}
