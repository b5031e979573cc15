// Stand-in for Room's transaction suspend lambda: runs the transaction block with the coroutine's continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransactionBlock implements Function2 {
    private final Function1 block;

    public TransactionBlock(Function1 block, Continuation continuation, int arity) {
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return block.invoke(continuation);
    }
}
