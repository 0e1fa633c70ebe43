// Stands in for the SQLite support library's open helper interface (SupportSQLiteOpenHelper).
package l1;

public interface d_2 {
    /** The writable database. */
    a_2 J();
}
