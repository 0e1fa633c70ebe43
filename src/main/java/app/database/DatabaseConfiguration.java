package app.database;

import android.content.Context;

/**
 * What a database's open helper is built from: the context and the database file's name.
 */
public final class DatabaseConfiguration {
    public final Context context;
    public final String name;

    public DatabaseConfiguration(final Context context, final String name) {
        this.context = context;
        this.name = name;
    }
}
