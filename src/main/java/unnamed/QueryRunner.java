package unnamed;

import kotlin.coroutines.Continuation;

public interface QueryRunner {
   /**
    * Takes a continuation, so an implementation can suspend instead of returning the result
    * directly.
    */
   Object executeInTransaction(String sql, ObjectFunction block, Continuation continuation);
}
