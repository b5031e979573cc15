// Stand-in for Kotlin's kotlin.jvm.functions.Function2 (also a suspend block taking a receiver and a continuation).
package unnamed;

public interface Function2<P1, P2, R> {
    R invoke(P1 first, P2 second);
}
