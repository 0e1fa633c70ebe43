// Stands in for the ads SDK's AdListener: the six ad events, each ignored unless overridden.
package ads;

public abstract class AdCallback {

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(AdLoadError error) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
