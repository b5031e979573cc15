// Stand-in for androidx.sqlite's SQLiteConnection, over Android's SQLiteDatabase.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SQLiteConnection implements QueryRunner {
    public final SQLiteDatabase database;
    /** Rows changed by the last INSERT, UPDATE or DELETE stepped on this connection. */
    int changes;

    public SQLiteConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public SqliteCursor prepare(String sql) {
        return new SqliteCursor(this, sql);
    }

    /** Runs block with the prepared statement inside a transaction, which commits unless block throws. */
    @Override
    public Object executeInTransaction(String sql, Function1 block, Continuation continuation) {
        database.beginTransaction();
        try (SqliteCursor statement = prepare(sql)) {
            Object result = block.invoke(statement);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
