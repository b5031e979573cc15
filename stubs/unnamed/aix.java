// Stand-in for kotlinx.coroutines' Flow.map: emits each upstream value through a suspend transform.
package unnamed;

public final class aix implements aiv {
    private final aiv source;
    private final dcp transform;

    public aix(aiv source, dcp transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Object a(dcp collector, dba continuation) {
        return source.a((value, emitted) -> {
            dba done = (dba) emitted;
            // If the transform suspends, its value arrives here and is emitted then.
            dbo emitLater = new dbo(done) {
                @Override
                public Object bc(Object mapped) {
                    return mapped instanceof Marker ? mapped : collector.invoke(mapped, done);
                }
            };
            Object mapped = transform.invoke(value, emitLater);
            return mapped == dbh.COROUTINE_SUSPENDED ? mapped : collector.invoke(mapped, done);
        }, continuation);
    }
}
