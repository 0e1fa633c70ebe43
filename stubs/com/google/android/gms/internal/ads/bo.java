// Stands in for the ads SDK's query info generator: there is no ad server here, so every request reports a failure.
package com.google.android.gms.internal.ads;

import ads.AdKind;
import android.content.Context;
import android.os.Bundle;
import query.QueryCallback;

public final class bo {
    private final Context context;
    private final AdKind format;

    public bo(final Context context, final AdKind format, final Bundle payload, final int flags) {
        this.context = context;
        this.format = format;
    }

    public final void n(final QueryCallback callback) {
        callback.onFailure("No ad server: no " + format + " query info for " + context.getPackageName());
    }
}
