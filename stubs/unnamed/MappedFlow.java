// Stand-in for kotlinx.coroutines' Flow.map (nothing here collects the flow).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MappedFlow implements Flow {
    public MappedFlow(Flow source, Function2 transform) {
    }
}
