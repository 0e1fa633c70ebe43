// Stands in for the SQLite support library's program wrapper (FrameworkSQLiteProgram).
package m1;

import android.database.sqlite.SQLiteProgram;

public class f_2 {
    private final SQLiteProgram program;

    public f_2(final SQLiteProgram program) {
        this.program = program;
    }

    public final void g(final int index) {
        program.bindNull(index);
    }

    public final void e(final int index, final long value) {
        program.bindLong(index, value);
    }

    public final void c(final int index, final double value) {
        program.bindDouble(index, value);
    }

    public final void j(final int index, final String value) {
        program.bindString(index, value);
    }

    public final void a(final int index, final byte[] value) {
        program.bindBlob(index, value);
    }
}
