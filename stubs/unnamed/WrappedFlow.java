// Stand-in for the kotlinx.coroutines flow that wraps a mapped flow (nothing here collects it).
package unnamed;

public final class WrappedFlow implements Flow {
    public WrappedFlow(MappedFlow inner) {
    }
}
