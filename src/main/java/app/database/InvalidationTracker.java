package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

/**
 * Tracks a database's table changes for observers. No table is observed, so a refresh only clears
 * its pending flag.
 */
public final class InvalidationTracker {
    public final BaseDatabase database;
    // Set while a refresh is queued, so only one is queued at a time.
    public final AtomicBoolean pendingRefresh;
    public final Runnable refreshRunnable;

    public InvalidationTracker(final BaseDatabase database) {
        this.database = database;
        this.pendingRefresh = new AtomicBoolean(false);
        this.refreshRunnable = new Runnable() {
            @Override
            public void run() {
                pendingRefresh.set(false);
            }
        };
    }

    /**
     * Syncs the observed tables' triggers before a write. No table is observed, so there is no
     * trigger to add or drop: it only takes the close lock, as a sync must not overlap a close.
     */
    public final void syncTriggers(final SupportSQLiteDatabase db) {
        final Lock lock = database.closeLock.readLock();
        lock.lock();
        lock.unlock();
    }
}
