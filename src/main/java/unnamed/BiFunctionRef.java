/*
 * Wraps a bound function reference to RoomDatabaseKt.compatTransactionCoroutineExecute as a
 * two-argument function, so code holding a Function2 can run a block through it. The receiver
 * given at construction is the database, and each call passes its Function1 block and Continuation
 * on to that method.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BiFunctionRef extends FunctionReferenceImpl implements Function2 {
   private final int kind;

   public BiFunctionRef(Object receiver, int kind) {
      // Arity 2 matches the two arguments of invoke, and the superclass stores the receiver that
      // invoke reads back.
      super(2, receiver, RoomDatabaseKt.class, "compatTransactionCoroutineExecute", "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object block, Object continuation) {
      // Both branches cast and forward in the same way, so kind does not change the result.
      if (this.kind != 0) {
         Object receiver = this.receiver;
         Function1 function = (Function1)block;
         Continuation cont = (Continuation)continuation;
         return RoomDatabaseKt.compatTransactionCoroutineExecute((RoomDatabase)receiver, function, cont);
      }
      Object receiver = this.receiver;
      Function1 function = (Function1)block;
      Continuation cont = (Continuation)continuation;
      return RoomDatabaseKt.compatTransactionCoroutineExecute((RoomDatabase)receiver, function, cont);
   }
}
