// Stands in for the ads SDK's call that creates an ad loader builder through the client factory.
package adclient;

import android.content.Context;

import adfactory.ClientFactory;

import com.google.android.gms.internal.ads.gl;

public final class AdLoaderCall {

    public final ClientFactory factory;
    public final String adUnitId;

    // No remote client here: the context and the adapter creator are not needed.
    public AdLoaderCall(ClientFactory factory, Context context, String adUnitId, gl adapter) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remoteOnly) {
        return factory.createAdLoaderBuilder(adUnitId);
    }
}
