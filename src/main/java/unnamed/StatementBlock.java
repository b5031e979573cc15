package unnamed;

import kotlin.jvm.functions.Function1;

/** Statement blocks of the database helpers; kind 3 steps the prepared statement once (execSQL). */
public final class StatementBlock implements Function1 {
    private final int kind;

    public StatementBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object statement) {
        if (kind != 3) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return ((SqliteCursor) statement).step();
    }
}
