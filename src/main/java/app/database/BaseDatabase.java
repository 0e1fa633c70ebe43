/*
 * Wraps a SQLite open helper with thread checks and a transaction cycle that feeds an invalidation
 * tracker. initDatabase syncs the tracker's triggers and begins a transaction. closeDatabase marks
 * that transaction successful. refreshInvalidationAsync ends it and, once no transaction remains
 * open, queues a tracker refresh on queryExecutor. query checks the calling thread and the
 * suspending-transaction marker before it reads. Every method that reaches the database goes
 * through openHelper, so openHelper must be assigned before any of them is called.
 */
package app.database;

import android.database.Cursor;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseDatabase {
    public volatile SupportSQLiteDatabase database;
    public Executor queryExecutor;
    public SupportSQLiteOpenHelper openHelper;
    public List callbacks;
    /**
     * When true, assertNotMainThread returns at once and never throws, on any thread.
     */
    public boolean allowMainThreadQueries;
    public final InvalidationTracker invalidationTracker;
    public boolean suspendingTransaction;
    /**
     * A non-null value on the current thread marks it as inside a suspending transaction; only
     * assertNotSuspendingTransaction reads it.
     */
    public final ThreadLocal suspendingThreadLocal;
    public final ReentrantReadWriteLock closeLock;

    public BaseDatabase() {
        closeLock = new ReentrantReadWriteLock();
        suspendingThreadLocal = new ThreadLocal();
        new ConcurrentHashMap();
        // The subclass override runs before the subclass constructor body, so it cannot rely on
        // fields the subclass sets itself.
        invalidationTracker = createInvalidationTracker();
    }

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration);

    public abstract InvalidationTracker createInvalidationTracker();
    
    public final void initDatabase() {
    	assertNotMainThread();
    	final SupportSQLiteDatabase db = openHelper.getWritableDatabase();
        invalidationTracker.syncTriggers(db);
        // Opens the transaction that closeDatabase marks successful and refreshInvalidationAsync
        // ends; each begin needs exactly one matching end.
        db.beginTransaction();
    }

    public final void assertNotMainThread() {
        if (allowMainThreadQueries) return;
        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
        if (isMainThread) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public final void assertNotSuspendingTransaction() {
        // Throws only when no transaction is open yet this thread carries a marker; inside an open
        // transaction, or with no marker, the call passes.
        if (!openHelper.getWritableDatabase().inTransaction() && suspendingThreadLocal.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public final void refreshInvalidationAsync() {
        openHelper.getWritableDatabase().endTransaction();
        // Checked after endTransaction, so with nested transactions a refresh is queued only when
        // the outermost one has closed.
        if (!openHelper.getWritableDatabase().inTransaction()) {
            InvalidationTracker tracker = invalidationTracker;
            // only schedule a refresh when none is pending yet
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                tracker.database.queryExecutor.execute(tracker.refreshRunnable);
            }
        }
    }
    
    public final void closeDatabase() {
    	// Without this call before refreshInvalidationAsync, its endTransaction rolls the work
    	// back instead of committing it.
    	openHelper.getWritableDatabase().setTransactionSuccessful();
    }
    
    public final Cursor query(final SupportSQLiteQuery query) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        // Both checks run first, so a disallowed thread fails before the database is touched.
        return openHelper.getWritableDatabase().query(query);
    }
}
