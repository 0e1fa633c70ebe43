// Stands in for the ads SDK's logger: writes to android.util.Log.
package adlog;

import android.util.Log;

public final class AdLogger {

    private static final String TAG = "Ads";

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logFailure(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
