/*
 * Each stream item becomes one builder entry by applying both functions to it. Partial builders
 * from parallel streams are merged afterwards by ListCombiner kind 3.
 */
package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** Kind 0: the accumulator of an immutable-map collector, putting keyFunction(t) to valueFunction(t). */
public final class MapAccumulator implements BiConsumer {
    private final Function keyFunction;
    private final Function valueFunction;
    private final int kind;

    public MapAccumulator(Function keyFunction, Function valueFunction, int kind) {
        this.keyFunction = keyFunction;
        this.valueFunction = valueFunction;
        this.kind = kind;
    }

    @Override
    public void accept(Object builder, Object item) {
        // The kind is checked on every call, so a wrong kind fails on the first item, not at
        // construction.
        if (kind != 0) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ((ImmutableMapBuilder) builder).put(keyFunction.apply(item), valueFunction.apply(item));
    }
}
