// Stands in for the SQLite support library's compiled statement wrapper (FrameworkSQLiteStatement).
package m1;

import android.database.sqlite.SQLiteStatement;

public final class g_2 extends f_2 {
    private final SQLiteStatement statement;

    public g_2(final SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /** Runs the insert and returns the new row id, or -1 when it failed. */
    public final long executeInsert() {
        return statement.executeInsert();
    }
}
