// Stand-in for androidx.sqlite's SQLiteStatement: a query is read row by row, any other statement runs on the first
// step.
package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

public final class SqliteCursor implements AutoCloseable {
    private final SQLiteConnection db;
    private final String sql;
    private final int type;
    private Cursor rows;
    private boolean executed;

    SqliteCursor(SQLiteConnection db, String sql) {
        this.db = db;
        this.sql = sql;
        this.type = DatabaseUtils.getSqlStatementType(sql);
    }

    /** Moves to the next row; false when there is none, and always for a statement that returns no rows. */
    public boolean step() {
        if (type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA) {
            if (rows == null) {
                rows = db.database.rawQuery(sql, null);
            }
            return rows.moveToNext();
        }
        if (!executed) {
            executed = true;
            try (SQLiteStatement statement = db.database.compileStatement(sql)) {
                if (type == DatabaseUtils.STATEMENT_UPDATE) {
                    db.changes = statement.executeUpdateDelete();
                } else {
                    statement.execute();
                }
            }
        }
        return false;
    }

    public String getText(int column) {
        return rows.getString(column);
    }

    public long getLong(int column) {
        return rows.getLong(column);
    }

    @Override
    public void close() {
        if (rows != null) {
            rows.close();
        }
    }
}
