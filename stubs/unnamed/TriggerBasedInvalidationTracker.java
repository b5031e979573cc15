// Stand-in for Room's TriggerBasedInvalidationTracker: triggers mark changed tables in a modification log, and a
// refresh reads and clears the log and reports the changed tables.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TriggerBasedInvalidationTracker {
    /** Read by callers only to load the class. */
    public static int h;
    private static final String LOG = "room_table_modification_log";
    private static final String[] OPERATIONS = {"INSERT", "UPDATE", "DELETE"};

    /** Gives Boolean.TRUE while triggers may be synced and the log read. */
    public Function0 onAllowRefresh;
    private final RoomDatabase db;
    private final Map shadowTables;
    private final String[] tableNames;
    private final boolean useTempTable;
    private final Function1 onInvalidated;

    public TriggerBasedInvalidationTracker(RoomDatabase db, Map shadowTables, Map viewTables, String[] tableNames, boolean useTempTable,
            Function1 onInvalidated) {
        this.db = db;
        this.shadowTables = shadowTables;
        this.tableNames = new String[tableNames.length];
        for (int i = 0; i < tableNames.length; i++) {
            this.tableNames[i] = tableNames[i].toLowerCase(Locale.US);
        }
        this.useTempTable = useTempTable;
        this.onInvalidated = onInvalidated;
    }

    private boolean allowed() {
        return onAllowRefresh == null || Boolean.TRUE.equals(onAllowRefresh.invoke());
    }

    /** syncTriggers: creates the modification log, one row per table, and a trigger per table and change. */
    public Object syncTriggers(Continuation continuation) {
        if (!allowed()) {
            return null;
        }
        SQLiteDatabase sql = db.database;
        String temp = useTempTable ? "TEMP " : "";
        sql.execSQL("CREATE " + temp + "TABLE IF NOT EXISTS " + LOG
                + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tableNames.length; id++) {
            sql.execSQL("INSERT OR IGNORE INTO " + LOG + " VALUES(?, ?)", new Object[] {id, 0});
            Object shadow = shadowTables.get(tableNames[id]);
            String table = shadow != null ? (String) shadow : tableNames[id];
            for (String operation : OPERATIONS) {
                // A trigger body takes no bound values, so the table id is written into it.
                sql.execSQL("CREATE " + temp + "TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + table + "_"
                        + operation + "` AFTER " + operation + " ON `" + table + "` BEGIN UPDATE " + LOG
                        + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
            }
        }
        return null;
    }

    /** refreshInvalidationAsync: refreshes on the transaction executor between the two callbacks. */
    public void refreshInvalidationAsync(Function0 onScheduled, Function0 onCompleted) {
        db.transactionExecutor.execute(() -> {
            onScheduled.invoke();
            try {
                refreshInvalidation(null, null);
            } finally {
                onCompleted.invoke();
            }
        });
    }

    /** Reads and clears the modification log, tells onInvalidated the changed tables; gives whether there were any. */
    public Object refreshInvalidation(Object unused, Continuation continuation) {
        if (!allowed()) {
            return false;
        }
        Set<String> changed = new LinkedHashSet<>();
        SQLiteDatabase sql = db.database;
        sql.beginTransaction();
        try (Cursor rows = sql.rawQuery("SELECT table_id FROM " + LOG + " WHERE invalidated = ?", new String[] {"1"})) {
            while (rows.moveToNext()) {
                changed.add(tableNames[rows.getInt(0)]);
            }
            sql.execSQL("UPDATE " + LOG + " SET invalidated = ? WHERE invalidated = ?", new Object[] {0, 1});
            sql.setTransactionSuccessful();
        } finally {
            sql.endTransaction();
        }
        if (!changed.isEmpty()) {
            onInvalidated.invoke(changed);
        }
        return !changed.isEmpty();
    }
}
