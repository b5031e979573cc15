// Stand-in for the kotlinx.coroutines flow that wraps a mapped flow; it collects the flow it wraps.
package unnamed;

public final class aqd implements aiv {
    private final aix inner;

    public aqd(aix inner) {
        this.inner = inner;
    }

    @Override
    public Object a(dcp collector, dba continuation) {
        return inner.a(collector, continuation);
    }
}
