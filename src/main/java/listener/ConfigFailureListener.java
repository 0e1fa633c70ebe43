/*
 * A task failure callback that writes the fetch's exception, stack trace included, to the error
 * log under the #CONFIG tag.
 */
package listener;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 19: logs a failed remote config fetch.
 */
public final class ConfigFailureListener implements OnFailureListener {
    public final int kind;

    public ConfigFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("#CONFIG", "Remote config fetch failed", e);
    }
}
