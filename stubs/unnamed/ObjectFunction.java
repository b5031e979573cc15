// Stand-in for Kotlin's kotlin.jvm.functions.Function1 (also a suspend block taking its continuation).
package unnamed;

public interface ObjectFunction {
    Object invoke(Object argument);
}
