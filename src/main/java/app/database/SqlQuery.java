/*
 * Holds a SQL string plus positional bind values in parallel arrays and replays them onto a
 * SupportSQLiteProgram in bindTo. Instances are pooled in a static TreeMap keyed by capacity:
 * acquire takes the smallest pooled object that fits, or allocates a new one, and release returns
 * it and trims the pool. The bind methods record a type code per index that bindTo later reads,
 * and argCount limits how many indices are replayed.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class SqlQuery implements SupportSQLiteQuery, Closeable {

    public volatile String sql;
    // Actual capacity of this query object.
    public final int capacity;
    // Number of arguments in the query.
    public int argCount;

    public final long[] longBindings;

    public final double[] doubleBindings;

    public final String[] stringBindings;

    public final byte[][] blobBindings;

    /**
     * Type code per 1-based index. Entries left at 0 match no case in bindTo and are skipped.
     * acquire does not clear this array, so a reused object keeps the codes from its last use
     * until they are rebound.
     */
    public final int[] bindingTypes;

    // Pool of reusable query objects, keyed by capacity.
    public static final TreeMap queryPool;

    public static SqlQuery acquire(final int size, final String query) {
        final SqlQuery row;
        synchronized (queryPool) {
            // ceilingEntry finds the smallest capacity that is at least size. For example, size 3
            // with pooled capacities 2 and 5 takes the capacity-5 object, and argCount becomes 3,
            // so only indices 1 to 3 are bound.
            final Map.Entry entry = queryPool.ceilingEntry((Object)size);
            if (entry != null) {
                // Removed while the lock is held, so no other thread can take the same object.
                queryPool.remove(entry.getKey());
                row = (SqlQuery)entry.getValue();
                row.sql = query;
                row.argCount = size;
                return row;
            }
        }
        // Allocated outside the lock, since the new object is not shared yet.
        row = new SqlQuery(size);
        row.sql = query;
        row.argCount = size;
        return row;
    }

    public final void release() {
        synchronized (queryPool) {
            // An object already pooled under the same capacity is replaced, so at most one object
            // per capacity stays pooled.
            queryPool.put(this.capacity, this);
            // Once the pool grows past 15 entries, drop the largest ones down to 10.
            if (queryPool.size() > 15) {
                // For example, 16 entries gives n = 6; the six largest capacities are removed and
                // the ten smallest remain.
                int n = queryPool.size() - 10;
                final Iterator iterator = queryPool.descendingKeySet().iterator();
                while (n-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }

    public SqlQuery(final int capacity) {
        this.capacity = capacity;
        // Bindings are 1-based. Index 0 is unused.
        final int n = capacity + 1;
        this.bindingTypes = new int[n];
        this.longBindings = new long[n];
        this.doubleBindings = new double[n];
        this.stringBindings = new String[n];
        this.blobBindings = new byte[n][];
    }

    @Override
	public final String getSql() {
        return this.sql;
    }

    @Override
	public final void bindTo(final SupportSQLiteProgram program) {
        // Binding types: 1 null, 2 long, 3 double, 4 string, 5 blob.
        for (int i = 1; i <= this.argCount; ++i) {
            switch (this.bindingTypes[i]) {
                case 1: {
                    program.bindNull(i);
                    continue;
                }
                case 2: {
                    program.bindLong(i, this.longBindings[i]);
                    continue;
                }
                case 3: {
                    program.bindDouble(i, this.doubleBindings[i]);
                    continue;
                }
                case 4: {
                    program.bindString(i, this.stringBindings[i]);
                    continue;
                }
                case 5: {
                    program.bindBlob(i, this.blobBindings[i]);
                    continue;
                }
            }
        }
    }

    @Override
    public final int getArgCount() {
        return this.argCount;
    }

    /**
     * index should be from 1 to capacity. Index 0 is stored but bindTo never replays it, and
     * larger values throw ArrayIndexOutOfBoundsException.
     */
    public final void bindLong(final int index, final long value) {
        this.bindingTypes[index] = 2;
        this.longBindings[index] = value;
    }

    public final void bindNull(final int index) {
        this.bindingTypes[index] = 1;
    }

    public final void bindString(final int index, final String value) {
        this.bindingTypes[index] = 4;
        this.stringBindings[index] = value;
    }

    /**
     * Does nothing, so closing does not return the object to the pool; only release does that.
     */
    public final void close() {
    }

    static {
        queryPool = new TreeMap();
    }
}
