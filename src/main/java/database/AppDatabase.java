/*
 * Builds its open helper through the framework factory. Its callback runs each table statement and
 * inserts each sample word, but only when the file is first created; upgrades change nothing.
 * Queries get the IO dispatcher as their executor. The invalidation tracker it creates observes no
 * tables.
 */
package database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.database.BaseDatabase;
import app.database.DatabaseConfiguration;
import app.database.InvalidationTracker;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The app's database, on DatabaseHelper's file: Home queries its words through it.
 */
public final class AppDatabase extends BaseDatabase {

    public AppDatabase(final Context context) {
        // Built with DatabaseHelper's file name, so every AppDatabase instance opens the same
        // file.
        this.openHelper = createOpenHelper(new DatabaseConfiguration(context, DatabaseHelper.DATABASE_NAME));
        // The IO dispatcher is wrapped as an Executor for code that expects one.
        this.queryExecutor = ExecutorsKt.asExecutor(Dispatchers.getIO());
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // This version is compared with the one stored in the file to choose between onCreate and
        // onUpgrade.
        final SupportSQLiteOpenHelper.Callback schema = new SupportSQLiteOpenHelper.Callback(DatabaseHelper.DATABASE_VERSION) {
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Tables are created before any insert, so the sample rows have somewhere to go.
                for (final String table : DatabaseHelper.TABLES) {
                    db.execSQL(table);
                }
                for (final String[] word : DatabaseHelper.SAMPLE_WORDS) {
                    // Each sample word is bound as arguments to the one insert statement, not
                    // built into the SQL text.
                    db.execSQL(DatabaseHelper.INSERT_WORD, word);
                }
            }

            @Override
            public void onUpgrade(final SupportSQLiteDatabase db, final int oldVersion, final int newVersion) {
                // Version 1 is the only schema so far: nothing to migrate.
            }
        };
        // The factory returns the helper without opening the file; onCreate runs on first access.
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(schema)
                .build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Bound to this database, so its syncs take this database's close lock.
        return new InvalidationTracker(this);
    }
}
