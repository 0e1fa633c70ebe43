// Stands in for the ads SDK's remote AdLoader builder.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ei;

public final class AdLoaderBuilder extends NoOpLoaderDelegate {

    public ei nativeListener;

    public AdLoaderBuilder(String adUnitId) {
        super(adUnitId);
    }

    public void addNativeAdListener(ei listener) throws RemoteException {
        nativeListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    /**
     * Unlike the SDK's, the loader built here never delivers an ad.
     */
    public NoOpAdLoader build() throws RemoteException {
        return new NoOpAdLoader(this);
    }
}
