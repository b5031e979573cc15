// Stand-in for sqlite-framework's FrameworkSQLiteDatabase companion: the conflict clauses, indexed by
// SQLiteDatabase.CONFLICT_*.
package unnamed;

public final class QueryStrings {
    public static final String[] queries = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
}
