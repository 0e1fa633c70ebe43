package app.database;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

/**
 * Tracks a database's table changes for observers. No table is observed, so a refresh only clears
 * its pending flag.
 */
public final class InvalidationTracker {
    public final BaseDatabase d;
    // Set while a refresh is queued, so only one is queued at a time.
    public final AtomicBoolean e;
    public final Runnable j;

    public InvalidationTracker(final BaseDatabase database) {
        this.d = database;
        this.e = new AtomicBoolean(false);
        this.j = new Runnable() {
            @Override
            public void run() {
                e.set(false);
            }
        };
    }

    /**
     * Syncs the observed tables' triggers before a write. No table is observed, so there is no
     * trigger to add or drop: it only takes the close lock, as a sync must not overlap a close.
     */
    public final void c(final l1.a_2 db) {
        final Lock lock = d.closeLock.readLock();
        lock.lock();
        lock.unlock();
    }
}
