// Stands in for the ads SDK's remote side of an AdListener: passes the loader's results to it.
package adclient;

import ads.AdCallback;
import ads.AdLoadError;

public final class AdListenerWrapper {

    public final AdCallback listener;

    public AdListenerWrapper(AdCallback listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(AdLoadError error) {
        listener.onAdFailedToLoad(error);
    }

    public void onAdLoaded() {
        listener.onAdLoaded();
    }
}
