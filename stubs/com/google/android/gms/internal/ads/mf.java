// Stands in for the ads SDK's flag that turns on its background executor.
package com.google.android.gms.internal.ads;

public final class mf {
    public static final je j = new je("gads:background_executor:enabled", false);
}
