package com.applovin.exoplayer2.a;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 19: logs a failed remote config fetch.
 */
public final class e_2 implements OnFailureListener {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("#CONFIG", "Remote config fetch failed", e);
    }
}
