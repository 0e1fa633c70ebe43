// Stands in for the ads SDK's remote ad manager: there is no ad server, so every load reports a failure.
package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.AdCallback;
import ads.AdLoadError;
import ads.LoadRequest;

public class AdServiceProxy {

    public final String adUnitId;
    private volatile ResponseInfoData responseInfo;

    public AdServiceProxy(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Answers on the main thread, as the SDK does.
    public void loadAd(LoadRequest request, final AdCallback listener) {
        responseInfo = new ResponseInfoData(adUnitId);
        final AdLoadError error = new AdLoadError("No ad server for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(error));
    }

    public ResponseInfoData getResponseInfo() throws RemoteException {
        return responseInfo;
    }
}
