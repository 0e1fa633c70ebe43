package adsupport;

import android.widget.FrameLayout;
import android.widget.TextView;

import ads.NativeAd;

/**
 * Kind 9 shows a loaded native ad in the ad frame, in place of anything it held before.
 */
public final class NativeAdHandler implements NativeAd.OnNativeAdLoadedListener {

    public final AdsHandler owner;
    public final int kind;
    public final FrameLayout frame;

    public NativeAdHandler(AdsHandler owner, int kind, FrameLayout frame) {
        this.owner = owner;
        this.kind = kind;
        this.frame = frame;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        TextView headline = new TextView(owner.activity);
        headline.setText(ad.headline);
        frame.removeAllViews();
        frame.addView(headline);
    }
}
