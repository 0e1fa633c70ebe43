/*
 * Tests AppDatabase on Robolectric's SQLite: a new install's schema and sample words, SqlQuery
 * binding, and the main-thread check in query. It also covers which writes survive initDatabase
 * and closeDatabase, and how SharedStatement lends its cached statement. Each test opens a fresh
 * AppDatabase with main-thread queries allowed and a writable database from its helper. rows joins
 * each cursor row with spaces and closes the cursor.
 */
package database;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.SharedStatement;
import app.database.SqlQuery;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AppDatabase db;
    private SupportSQLiteDatabase sql;

    @Before
    public void open() {
        db = new AppDatabase(context);
        db.allowMainThreadQueries = true;
        sql = db.openHelper.getWritableDatabase();
    }

    @After
    public void close() throws Exception {
        sql.close();
    }

    private List<String> rows(Cursor c) {
        List<String> rows = new ArrayList<>();
        while (c.moveToNext()) {
            StringBuilder row = new StringBuilder();
            // A null column prints as null, since getString gives null and append writes that
            // text.
            for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : " ").append(c.getString(i));
            rows.add(row.toString());
        }
        c.close();
        return rows;
    }

    private long count(String table) {
        Cursor c = sql.query("SELECT count(*) FROM " + table);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    @Test
    public void newInstallHasHistorySchemaAndSampleWords() {
        SQLiteDatabase helperDb = new DatabaseHelper(context).openDatabase();
        Cursor history = helperDb.rawQuery("Select * FROM tb_history ORDER by id DESC", null);
        // getColumnIndexOrThrow fails the test if any of these columns is missing.
        for (String column : new String[] {"id", "input", "input_code", "out", "out_code", "baca"}) history.getColumnIndexOrThrow(column);
        assertEquals(List.of(), rows(history));
        helperDb.close();
        assertEquals(5, count("tb_words"));
    }

    @Test
    public void sqlQueryBindsEachTypeAsItselfAndFindsWords() {
        SqlQuery q = SqlQuery.acquire(6, "SELECT typeof(?), typeof(?), typeof(?), typeof(?), typeof(?), typeof(?)");
        q.bindNull(1);
        q.bindLong(2, 7);
        // The real and the blob are set straight into the arrays instead of through bind calls.
        // Type code 3 then reads back as real and 5 as blob. The sixth parameter, never bound,
        // stays null.
        q.bindingTypes[3] = 3;
        q.doubleBindings[3] = 1.5;
        q.bindString(4, "s");
        q.bindingTypes[5] = 5;
        q.blobBindings[5] = new byte[] {1};
        assertEquals(List.of("null integer real text blob null"), rows(db.query(q)));

        q = SqlQuery.acquire(2, "SELECT korean, reading, meaning FROM tb_words WHERE meaning = ? OR id = ? ORDER BY id");
        q.bindString(1, "cinta");
        q.bindLong(2, 1);
        assertEquals(List.of("안녕하세요 annyeonghaseyo halo", "사랑 sarang cinta"), rows(db.query(q)));
    }

    @Test
    public void queryRefusesTheMainThreadUnlessAllowed() throws Exception {
        db.allowMainThreadQueries = false;
        // On the test's main thread query throws; on a new worker thread the same query returns
        // its one row.
        assertThrows(IllegalStateException.class, () -> db.query(SqlQuery.acquire(0, "SELECT 1")));
        int[] count = {0};
        Thread worker = new Thread(() -> count[0] = rows(db.query(SqlQuery.acquire(0, "SELECT 1"))).size());
        worker.start();
        worker.join();
        assertEquals(1, count[0]);
    }

    @Test
    public void writeStandsOnlyWhenMarkedAndOneRefreshIsQueuedAtATime() {
        List<Runnable> queued = new ArrayList<>();
        // Collects refresh tasks instead of running them, so the test decides when each runs.
        db.queryExecutor = queued::add;
        db.initDatabase();
        sql.execSQL("INSERT INTO tb_history (input) VALUES (?)", new Object[] {"a"});
        db.refreshInvalidationAsync();
        // With no closeDatabase after the insert, the refresh leaves the table empty.
        assertEquals(0, count("tb_history"));
        db.initDatabase();
        sql.execSQL("INSERT INTO tb_history (input) VALUES (?)", new Object[] {"b"});
        db.closeDatabase();
        db.refreshInvalidationAsync();
        // Followed by closeDatabase, the second insert stays; the two refresh calls so far queued
        // a single task.
        assertEquals(1, count("tb_history"));
        assertEquals(1, queued.size());
        queued.get(0).run();
        db.initDatabase();
        db.refreshInvalidationAsync();
        // Once the queued task has run, the next refresh queues a second one.
        assertEquals(2, queued.size());
    }

    @Test
    public void sharedStatementHandsOutItsCachedStatementToOneCallerAtATime() {
        SharedStatement shared = new SharedStatement(db) {
            @Override
            public String createSql() {
                return "INSERT INTO tb_history (input, baca) VALUES (?, ?)";
            }
        };
        SupportSQLiteStatement cached = shared.acquire(), fresh = shared.acquire();
        // While the cached statement is out, acquire makes a new one; releasing that one does not
        // make it the cached statement.
        assertNotSame(cached, fresh);
        shared.release(fresh);
        assertNotSame(cached, shared.acquire());
        shared.release(cached);
        // Once the cached statement is released, acquire hands it out again.
        assertSame(cached, shared.acquire());
        cached.bindString(1, "사랑");
        cached.bindString(2, "sarang");
        cached.executeInsert();
        assertEquals(List.of("사랑 sarang"), rows(sql.query("SELECT input, baca FROM tb_history")));
    }
}
