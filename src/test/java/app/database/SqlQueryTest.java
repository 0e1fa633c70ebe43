/*
 * Checks the static pool that SqlQuery keeps by capacity; the pool is emptied before each test so
 * one test's releases cannot feed another.
 */
package app.database;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class SqlQueryTest {
    @Before
    public void emptyPool() {
        SqlQuery.queryPool.clear();
    }

    @Test
    public void acquireTakesSmallestPooledCapacityAtOrAboveSizeElseNew() {
        SqlQuery four = new SqlQuery(4), eight = new SqlQuery(8);
        four.release();
        eight.release();
        // Size 5 takes the 8, the smallest pooled capacity at or above it; size 9 finds none and
        // gets a new query; size 1 then takes the 4.
        SqlQuery q = SqlQuery.acquire(5, "SELECT 1");
        assertSame(eight, q);
        assertEquals(5, q.argCount);
        assertEquals("SELECT 1", q.getSql());
        assertEquals(9, SqlQuery.acquire(9, "x").capacity);
        assertSame(four, SqlQuery.acquire(1, "x"));
        assertTrue(SqlQuery.queryPool.isEmpty());
    }

    @Test
    public void releaseKeepsOnePerCapacityAndTrimsPast15ToTheTenSmallest() {
        new SqlQuery(3).release();
        SqlQuery second = new SqlQuery(3);
        second.release();
        assertSame(second, SqlQuery.queryPool.get(3));
        for (int i = 1; i <= 15; i++) new SqlQuery(i).release();
        assertEquals(15, SqlQuery.queryPool.size());
        // Fifteen capacities stay; the sixteenth release trims the pool to its ten smallest.
        new SqlQuery(16).release();
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10]", SqlQuery.queryPool.keySet().toString());
    }
}
