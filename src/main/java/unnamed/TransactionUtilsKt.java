/*
 * Static helpers grouped around a RoomDatabase. withTransaction chooses one of three ways to run a
 * suspending block: directly, on a dispatcher taken from the context, or through
 * runOnTransactionExecutor. runOnTransactionExecutor parks the caller on a cancellable
 * continuation that the executor task later resumes. The remaining helpers run SQL through a
 * QueryRunner, format collections as indented blocks and compare schema parts. Guard methods throw
 * IllegalArgumentException, IllegalStateException or IndexOutOfBoundsException with lenientFormat
 * messages.
 */
package unnamed;

import androidx.wear.ambient.AmbientLifecycleObserver$AmbientLifecycleCallback$_CC;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TransactionUtilsKt {
    /**
     * Submits block to the database's transaction executor and returns whatever
     * cancellableContinuation.getResult() gives back. The block's outcome arrives through that
     * continuation, not through this return value.
     */
    private static final Object runOnTransactionExecutor(RoomDatabase database, Function2 block, Continuation continuation) {
        // Wraps the intercepted caller continuation, so the outcome posted from the executor
        // thread returns to the suspended caller.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(KotlinHelpers.intercepted(continuation), 1);
        // Ties the continuation to the caller's job before it is shared with another thread, so
        // cancelling the caller also reaches it.
        cancellableContinuation.initCancellability();
        try {
            Executor executor = database.transactionExecutor;
            if (executor == null) {
                // An unset transaction executor throws an UninitializedPropertyAccessException
                // here, before any task is submitted.
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                executor = null;
            }
            executor.execute(new TransactionExecutorTask(cancellableContinuation, database, block, 2));
        } catch (RejectedExecutionException e) {
            // A rejected submission does not propagate from this call. It is delivered through the
            // continuation as an IllegalStateException whose cause is the rejection.
            cancellableContinuation.resumeWithException(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        // If the continuation was already resumed with the rejection error, getResult throws it at
        // once; while the task is pending, it reports suspension.
        return cancellableContinuation.getResult();
    }

    /**
     * There are three paths. When isOpen(), inTransaction() and isDbLockedByCurrentThread() all hold,
     * or when the context has no job element, the block runs as given. Otherwise it is wrapped in
     * TransactionBlock and sent elsewhere to run.
     */
    public static final Object withTransaction(RoomDatabase database, Function1 block, Continuation continuation) {
        // All three checks must pass. For example, an open database that is not in a transaction
        // falls through to the job check below.
        if (database.isOpen() && database.inTransaction() && database.isDbLockedByCurrentThread()) {
            return block.invoke(continuation);
        }
        // Only a context with a Job gets the TransactionBlock wrapper. A context without one
        // reaches the final direct invoke.
        if (continuation.getContext().get(Job.KEY) != null) {
            TransactionBlock transactionBlock = new TransactionBlock(block, null, 1);
            DispatcherElement dispatcherElement = continuation.getContext().get(DispatcherElement.KEY);
            // A missing DispatcherElement and one holding a null dispatcher are treated the same:
            // both send the block to the transaction executor.
            CoroutineDispatcher dispatcher = dispatcherElement != null ? dispatcherElement.dispatcher : null;
            if (dispatcher != null) {
                // withContext runs the wrapped block on that dispatcher and suspends the caller
                // until it completes.
                return BuildersKt.withContext(dispatcher, transactionBlock, continuation);
            }
            return runOnTransactionExecutor(database, transactionBlock, continuation);
        }
        return block.invoke(continuation);
    }

    /**
     * Callers pass only out-of-range indexes, so the second branch assumes index > size. A
     * negative index is reported before size is checked. With index 7, size 5 and "start index",
     * the result is "start index (7) must not be greater than size (5)". A non-negative index with
     * a negative size throws IllegalArgumentException instead of returning.
     */
    private static final String indexErrorMessage(int index, int size, String description) {
        if (index < 0) {
            return AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat("%s (%s) must not be negative", description, Integer.valueOf(index));
        } else if (size >= 0) {
            return AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            throw new IllegalArgumentException("negative size: " + size);
        }
    }

    /**
     * A suspended result is passed up unchanged. Any other result from executeInTransaction is
     * dropped and replaced by the unit instance.
     */
    public static final Object execSql(QueryRunner transactionRunner, String sql, Continuation continuation) {
        Object executeInTransaction = transactionRunner.executeInTransaction(sql, new StatementBlock(3), continuation);
        return executeInTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? executeInTransaction : Unit.INSTANCE;
    }

    /**
     * The ending depends on emptiness. An empty collection yields " }" with no comma, and a
     * non-empty one gets "}," appended after StringsKt.prependIndent.
     */
    public static final String joinAsJsonBlock(Collection collection) {
        // Limit -1 means no truncation. For ["a","b"], the join gives "\na,\nb\n". prependIndent
        // turns the blank first and last lines into four spaces and indents the rest, giving "
        // \n    a,\n    b\n    ". The appended "}," therefore lands on an indented final line.
        if (!collection.isEmpty()) {
            return StringsKt.prependIndent(CollectionsKt.joinToString(collection, ",\n", "\n", "\n", -1, "...", null), "    ").concat("},");
        }
        return " }";
    }

    public static final void appendAsClosingBlock(Collection collection) {
        StringsKt.prependIndent(CollectionsKt.joinToString(collection, ",", "", "", -1, "...", null), "    ");
        StringsKt.prependIndent(" }", "    ");
    }

    public static final void appendAsOpeningBlock(Collection collection) {
        StringsKt.prependIndent(CollectionsKt.joinToString(collection, ",", "", "", -1, "...", null), "    ");
        StringsKt.prependIndent("},", "    ");
    }

    /**
     * An exact match returns true. Otherwise the signature must be one balanced parenthesised
     * group spanning the whole string, and its inner text after StringsKt.trim is compared with expected.
     * "(a)(b)" and "((a)" both fail.
     */
    public static final boolean matchesEnclosedSignature(String signature, String expected) {
        if (Intrinsics.areEqual(signature, expected)) {
            return true;
        }
        // An empty signature that was not equal to expected cannot be enclosed.
        if (signature.length() == 0) {
            return false;
        }
        int length = signature.length();
        int depth = 0;
        int index = 0;
        // position advances in step with index, so both point at the same character.
        int position = 0;
        while (index < length) {
            char charAt = signature.charAt(index);
            int nextPosition = position + 1;
            // The whole signature must be wrapped in one outer pair of parentheses.
            if (position == 0 && charAt != '(') {
                return false;
            }
            if (charAt == '(') {
                depth++;
            } else if (charAt == ')') {
                depth--;
                // For "(a)(b)", depth returns to 0 at position 2 of a 6-character string, so the
                // outer group closes early and the match fails. A stray ")" such as in "())" fails
                // the same way, so depth can never stay negative.
                if (depth == 0 && position != signature.length() - 1) {
                    return false;
                }
            }
            index++;
            position = nextPosition;
        }
        // For "((a)", the loop ends at depth 1 and the match fails. A single "(" also fails here,
        // so any signature that passes has length at least 2 and the substring below is always
        // valid.
        if (depth != 0) {
            return false;
        }
        // Removes the outer pair. For "( INTEGER )", the inner text " INTEGER " trims to "INTEGER"
        // before it is compared with expected.
        String substring = signature.substring(1, signature.length() - 1);
        substring.getClass();
        return Intrinsics.areEqual(StringsKt.trim(substring).toString(), expected);
    }

    /**
     * Tables are equal when name, columns and foreignKeys match. Indices count only when both
     * sides have a non-null set: if either set is null, two tables that agree on the first three
     * fields compare equal.
     */
    public static final boolean equalsTableInfo(TableInfo tableInfo, Object other) {
        Set otherIndices;
        if (tableInfo == other) {
            return true;
        }
        if (!(other instanceof TableInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(tableInfo.name, ((TableInfo) other).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(tableInfo.columns, ((TableInfo) other).columns)) {
            return false;
        }
        if (!Intrinsics.areEqual(tableInfo.foreignKeys, ((TableInfo) other).foreignKeys)) {
            return false;
        }
        Set indices = tableInfo.indices;
        if (indices == null || (otherIndices = ((TableInfo) other).indices) == null) {
            return true;
        }
        return Intrinsics.areEqual(indices, otherIndices);
    }

    /**
     * The same source is given both to MappedFlow and to its FlowTransform, and WrappedFlow is the
     * outer layer returned.
     */
    public static final WrappedFlow toFlowSource(Flow source) {
        MappedFlow inner = new MappedFlow(source, new FlowTransform(source, 10));
        return new WrappedFlow(inner);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * errorMessage must be a String or null. Any other type makes the cast throw
     * ClassCastException instead of IllegalArgumentException.
     */
    public static void checkArgumentWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException((String) errorMessage);
        }
    }

    /**
     * Here and in the similar checks below, the argument is boxed and the template formatted only
     * when the check fails.
     */
    public static void checkArgumentWithChar(boolean expression, String template, char arg) {
        if (!expression) {
            throw new IllegalArgumentException(AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat(template, Character.valueOf(arg)));
        }
    }

    public static void checkArgumentWithInt(boolean expression, String template, int arg) {
        if (!expression) {
            throw new IllegalArgumentException(AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat(template, Integer.valueOf(arg)));
        }
    }

    public static void checkArgumentWithLong(boolean expression, String template, long arg) {
        if (!expression) {
            throw new IllegalArgumentException(AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat(template, Long.valueOf(arg)));
        }
    }

    public static void checkArgumentWithValue(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat(template, arg));
        }
    }

    public static void checkArgumentWithValues(boolean expression, String template, Object firstArg, Object secondArg) {
        if (!expression) {
            throw new IllegalArgumentException(AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat(template, firstArg, secondArg));
        }
    }

    /**
     * The start index is checked first. Start 6 with size 5 reports the start index. Start 2, end
     * 1, size 5 passes both bounds checks and gives "end index (1) must not be less than start
     * index (2)". When start and end are both 0 and size is -1, indexErrorMessage throws "negative
     * size: -1".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = indexErrorMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = indexErrorMessage(end, size, "end index");
            } else {
                message = AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * The same String cast rule as checkArgumentWithMessage applies, failing with
     * ClassCastException for other types.
     */
    public static void checkStateWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException((String) errorMessage);
        }
    }

    public static void checkStateWithValue(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalStateException(AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat(template, arg));
        }
    }

    /**
     * Valid indexes run from 0 to size - 1. Index 3 with size 3 gives "index (3) must be less than
     * size (3)", and size 0 rejects every index.
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size >= 0) {
                message = AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                throw new IllegalArgumentException("negative size: " + size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Unlike checkElementIndex, index == size is allowed, so the valid range is 0 through size.
     * Index 4 with size 3 fails.
     */
    public static void checkPositionIndex(int index, int size) {
        String message;
        if (index < 0 || index > size) {
            if (index < 0) {
                message = AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size >= 0) {
                message = AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat("%s (%s) must not be greater than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                throw new IllegalArgumentException("negative size: " + size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkStateWithPair(boolean expression, Object from, Object to) {
        if (!expression) {
            // Passing "A" and "B" gives the message "A -> B".
            throw new IllegalStateException(AmbientLifecycleObserver$AmbientLifecycleCallback$_CC.lenientFormat("%s -> %s", from, to));
        }
    }

    public static boolean isNullOrEmpty(String string) {
        // Only null and "" count. A string of spaces returns false.
        if (string == null || string.isEmpty()) {
            return true;
        }
        return false;
    }

    public static ToStringHelper simpleNameOf(Class type) {
        String simpleName = type.getSimpleName();
        return new ToStringHelper(simpleName);
    }

    public static ToStringHelper simpleNameOfObject(Object instance) {
        // Uses the runtime class, so a subclass instance yields the subclass's simple name. A null
        // instance throws NullPointerException.
        Class<?> type = instance.getClass();
        String simpleName = type.getSimpleName();
        return new ToStringHelper(simpleName);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        if (first == second) {
            return true;
        }
        // Two nulls are caught by the reference check above. A null first value with a non-null
        // second returns false. Otherwise only first.equals(second) decides, so an asymmetric
        // equals is not checked in the other direction.
        if (first == null || !first.equals(second)) {
            return false;
        }
        return true;
    }
}
