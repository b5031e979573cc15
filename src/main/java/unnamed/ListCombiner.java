package unnamed;

import java.util.Map;
import java.util.function.BinaryOperator;

/** Kind 3: the combiner of an immutable-map collector; the second builder's entries go into the first. */
public final class ListCombiner implements BinaryOperator {
    private final int kind;

    public ListCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        if (kind != 3) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ImmutableMapBuilder builder = (ImmutableMapBuilder) first;
        ((Map<Object, Object>) ((ImmutableMapBuilder) second).build()).forEach(builder::put);
        return builder;
    }
}
