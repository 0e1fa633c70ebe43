/*
 * Interstitial ad callback that only logs, under the #ADMOB tag, the failure message or a
 * successful load; close, open and click events do nothing.
 */
package app.ui2;

import android.util.Log;

import ads.AdCallback;
import ads.AdLoadError;

public final class InterstitialAdListener extends AdCallback {

    @Override
    public final void onAdFailedToLoad(AdLoadError k) {
        Log.d("#ADMOB", "ADMOB KOTAK " + k.message);
    }

    @Override
    public final void onAdLoaded() {
        Log.d("#ADMOB", "ADMOB KOTAK LOADED");
    }

    @Override
    public final void onAdClosed() {}

    @Override
    public final void onAdOpened() {}

    @Override
    public final void onAdClicked() {}
}
