// Stands in for the SQLite support library's framework database wrapper (FrameworkSQLiteDatabase).
package m1;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class b_2 implements l1.a_2 {
    public final SQLiteDatabase c;

    public b_2(final SQLiteDatabase database) {
        this.c = database;
    }

    public final void a() {
        c.beginTransaction();
    }

    public final void k() {
        c.setTransactionSuccessful();
    }

    public final void c() {
        c.endTransaction();
    }

    /** Runs the query with its own bindings. */
    public final Cursor j(final l1.e_2 query) {
        return c.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(final SQLiteDatabase db, final SQLiteCursorDriver driver, final String editTable, final SQLiteQuery program) {
                query.a(new f_2(program));
                return new SQLiteCursor(driver, editTable, program);
            }
        }, query.e(), new String[0], null);
    }
}
