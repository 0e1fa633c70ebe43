/*
 * A content provider used only as a startup hook. When the system creates it, onCreate reads this
 * provider's own manifest meta-data and hands it to AppInitializer, which runs the initializers
 * listed there. Every data method throws IllegalStateException, so nothing can be queried, typed,
 * inserted, deleted or updated through it.
 */
package app.startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.startup.StartupException;

/**
 * Runs AppInitializer on the components listed in this provider's manifest meta-data when the app
 * starts.
 */
public final class InitializationProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        final Context context = getContext();
        try {
            // Built from the app's package and this class's name, so the lookup finds this
            // provider's own manifest entry.
            final ComponentName component = new ComponentName(context.getPackageName(), getClass().getName());
            // GET_META_DATA is required here; without it, the returned metaData is null.
            AppInitializer.getInstance(context).initializeFromMetadata(context.getPackageManager().getProviderInfo(component, PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // A provider that cannot find its own entry is treated as a fatal startup error.
            throw new StartupException(e);
        }
        // Returning true reports the provider as loaded.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final String getType(Uri uri) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }
}
