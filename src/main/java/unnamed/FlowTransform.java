package unnamed;

import kotlin.jvm.functions.Function2;

/** Flow transforms bound to their source flow; kind 10 passes each value of the source on unchanged. */
public final class FlowTransform implements Function2 {
    private final int kind;

    public FlowTransform(Object source, int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        if (kind != 10) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return value;
    }
}
