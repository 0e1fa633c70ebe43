// Stands in for the ads SDK's ad view internals: the ad service, the last response info and the forwarding listener.
package adclient;

import app.ui2.BannerAdListener;

public final class AdViewState {

    public static final class InfoHolder {
        public ResponseInfoData info;

        public synchronized void setInfo(ResponseInfoData info) {
            this.info = info;
        }
    }

    public final String adUnitId;
    // Made on the first load.
    public AdServiceProxy adService;
    public final InfoHolder infoHolder = new InfoHolder();
    public final BannerAdListener adListener = new BannerAdListener(this);

    public AdViewState(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
