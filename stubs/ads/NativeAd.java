// Stands in for the ads SDK's NativeAd and its loaded-listener interface.
package ads;

public final class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }
}
