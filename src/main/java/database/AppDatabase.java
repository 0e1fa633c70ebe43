package database;

import android.content.Context;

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
        this.openHelper = createOpenHelper(new DatabaseConfiguration(context, DatabaseHelper.DATABASE_NAME));
        this.queryExecutor = ExecutorsKt.asExecutor(Dispatchers.getIO());
    }

    @Override
    public l1.d_2 createOpenHelper(final DatabaseConfiguration configuration) {
        return new DatabaseHelper(configuration.context, configuration.name);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this);
    }
}
