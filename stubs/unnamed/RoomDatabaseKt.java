// Stand-in for Room's compatTransactionCoroutineExecute (RoomDatabaseKt): runs a suspend block in a transaction.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class RoomDatabaseKt {
    /**
     * Runs block inside a transaction that commits when it returns and rolls back when it throws. A block that
     * suspends goes on after the transaction has ended.
     */
    public static Object compatTransactionCoroutineExecute(RoomDatabase db, Function1 block, Continuation continuation) {
        return TransactionUtilsKt.withTransaction(db, inner -> {
            db.database.beginTransaction();
            try {
                Object result = block.invoke(inner);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    db.database.setTransactionSuccessful();
                }
                return result;
            } finally {
                db.database.endTransaction();
            }
        }, continuation);
    }
}
