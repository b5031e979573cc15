// Stand-in for kotlinx.coroutines' Flow.map (nothing here collects the flow).
package unnamed;

public final class aix implements aiv {
    public aix(aiv source, dcp transform) {
    }
}
