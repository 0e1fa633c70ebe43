// Stands in for the ads SDK's wrapper of an app's native-ad listener (kind 1: a loaded native ad).
package com.google.android.gms.internal.ads;

import ads.NativeAd;

public final class ei {

    public final NativeAd.OnNativeAdLoadedListener listener;
    public final int kind;

    public ei(NativeAd.OnNativeAdLoadedListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
