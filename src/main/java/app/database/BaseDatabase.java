package app.database;

import android.database.Cursor;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base for a database wrapper. Subclasses supply the open helper and the invalidation tracker.
 */
public abstract class BaseDatabase {
    public volatile l1.a_2 database;
    public Executor queryExecutor;
    public l1.d_2 openHelper;
    public List callbacks;
    public boolean allowMainThreadQueries;
    public final InvalidationTracker invalidationTracker;
    public boolean suspendingTransaction;
    public final ThreadLocal suspendingThreadLocal;
    public final ReentrantReadWriteLock closeLock;

    public BaseDatabase() {
        closeLock = new ReentrantReadWriteLock();
        suspendingThreadLocal = new ThreadLocal();
        new ConcurrentHashMap();
        // This abstract method runs from the base constructor, so a subclass override runs before
        // that subclass's own fields are set.
        invalidationTracker = createInvalidationTracker();
    }

    public abstract l1.d_2 createOpenHelper(DatabaseConfiguration databaseConfiguration);

    public abstract InvalidationTracker createInvalidationTracker();
    
    public final void initDatabase() {
    	assertNotMainThread();
    	final l1.a_2 db = openHelper.J();
        invalidationTracker.syncTriggers(db);
        ((m1.b_2) db).a();
    }

    public final void assertNotMainThread() {
        if (allowMainThreadQueries) return;
        // Compares threads, not loopers. The whole check is skipped when allowMainThreadQueries is
        // set.
        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
        if (isMainThread) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public final void assertNotSuspendingTransaction() {
        // Throws only when this thread still holds a suspending-transaction marker but the
        // underlying database has no open transaction.
        if (!((m1.b_2)openHelper.J()).c.inTransaction() && suspendingThreadLocal.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public final void refreshInvalidationAsync() {
        ((m1.b_2)openHelper.J()).c();
        // While a transaction is open, no refresh is queued here.
        if (!((m1.b_2)openHelper.J()).c.inTransaction()) {
            InvalidationTracker tracker = invalidationTracker;
            // only schedule a refresh when none is pending yet
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                tracker.database.queryExecutor.execute(tracker.refreshRunnable);
            }
        }
    }
    
    public final void closeDatabase() {
    	((m1.b_2)openHelper.J()).k();
    }
    
    /**
     * Both guards run before every query, so a main-thread call throws unless main-thread queries
     * are allowed.
     */
    public final Cursor query(final l1.e_2 query) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return ((m1.b_2)openHelper.J()).j(query);
    }
}
