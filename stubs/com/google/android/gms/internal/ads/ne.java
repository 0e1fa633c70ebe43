// Stands in for the ads SDK's flag registry: loads the client settings and holds the query-info flag.
package com.google.android.gms.internal.ads;

import adsconfig.ClientSettings;
import android.content.Context;

public final class ne {
    public static final je Q8 = new je("gads:query_info_bg_thread:enabled", false);

    public static void a(final Context context) {
        ClientSettings.instance.flags.load(context);
    }
}
