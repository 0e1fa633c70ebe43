// Stands in for an ads SDK flag: a key and its default, read through the client settings.
package com.google.android.gms.internal.ads;

import adsconfig.ClientSettings;

public final class je {
    public final String key;
    public final boolean defaultValue;

    public je(final String key, final boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final Object j() {
        return ClientSettings.instance.flags.read(this);
    }
}
