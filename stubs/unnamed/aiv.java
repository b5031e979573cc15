// Stand-in for kotlinx.coroutines' Flow: a cold stream that emits each value to a collector, collector.invoke(value,
// continuation) being FlowCollector.emit.
package unnamed;

public interface aiv {
    Object a(dcp collector, dba continuation);
}
