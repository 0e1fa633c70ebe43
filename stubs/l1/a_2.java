// Stands in for the SQLite support library's database interface (SupportSQLiteDatabase).
package l1;

public interface a_2 {
}
