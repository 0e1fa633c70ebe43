// Stands in for the SQLite support library's query interface (SupportSQLiteQuery).
package l1;

public interface e_2 {
    /** The query's SQL. */
    String e();

    /** Binds the query's arguments to the program. */
    void a(m1.f_2 program);
}
