// Stand-in for Room's RoomDatabase, over Android's SQLiteDatabase.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Executor;

public class RoomDatabase {
    public final SQLiteDatabase database;
    /** The transaction executor (lateinit: null until set). */
    public Executor transactionExecutor;
    public boolean allowMainThread;

    public RoomDatabase(SQLiteDatabase database, Executor transactionExecutor) {
        this.database = database;
        this.transactionExecutor = transactionExecutor;
    }

    /** Whether the database is open. */
    public boolean isOpen() {
        return database.isOpen();
    }

    /** Whether this thread holds the database's connection. */
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    /** Whether this thread has a transaction open. */
    public boolean inTransaction() {
        return database.inTransaction();
    }
}
