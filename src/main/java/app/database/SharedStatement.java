/*
 * Hands out a compiled SQL statement, reusing one cached instance while it is free and compiling a
 * throwaway copy while it is taken. inUse is the claim flag: acquire sets it on a successful
 * compare-and-set, and release clears it only when given the cached statement.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
    public final BaseDatabase database;
    public final AtomicBoolean inUse;
    public volatile SupportSQLiteStatement cachedStatement;

    public SharedStatement(BaseDatabase database) {
        this.inUse = new AtomicBoolean(false);
        this.database = database;
    }

    public abstract String createSql();

    public final SupportSQLiteStatement acquire() {
        this.database.assertNotMainThread();
        // compareAndSet lets only one caller own the cached statement at a time; a concurrent
        // caller sees true and takes the uncached path below.
        if (this.inUse.compareAndSet(false, true)) {
            if (this.cachedStatement == null) {
                final String sql = this.createSql();
                final BaseDatabase db = this.database;
                db.assertNotMainThread();
                db.assertNotSuspendingTransaction();
                // Compiled lazily on the first winning acquire and kept for later ones, so
                // createSql runs only once on this path.
                this.cachedStatement = db.openHelper.getWritableDatabase().compileStatement(sql);
            }
            return this.cachedStatement;
        }
        // The shared statement is busy, so hand out a fresh one.
        final String sql = this.createSql();
        final BaseDatabase db = this.database;
        db.assertNotMainThread();
        db.assertNotSuspendingTransaction();
        return db.openHelper.getWritableDatabase().compileStatement(sql);
    }

    public final void release(final SupportSQLiteStatement statement) {
        // A statement from the busy path never equals cachedStatement, so releasing it leaves
        // inUse untouched.
        if (statement == this.cachedStatement) {
            this.inUse.set(false);
        }
    }
}
