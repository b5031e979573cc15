/*
 * Runs a block in a transaction for an SQL string, given a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface QueryRunner {
   Object executeInTransaction(String sql, Function1 block, Continuation continuation);
}
