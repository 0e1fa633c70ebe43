// Stands in for the ads SDK's ad loader: there is no ad server, so every load reports a failure.
package adclient;

import android.os.Handler;
import android.os.Looper;

import ads.AdLoadError;
import ads.LoadRequest;

public final class NoOpAdLoader {

    public final NoOpLoaderDelegate delegate;

    public NoOpAdLoader(NoOpLoaderDelegate delegate) {
        this.delegate = delegate;
    }

    // Answers on the main thread, as the SDK does; a delegate with no listener hears nothing.
    public void load(LoadRequest request) {
        final AdListenerWrapper listener = delegate.adListener;
        if (listener != null) {
            final AdLoadError error = new AdLoadError("No ad server for " + delegate.adUnitId);
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(error));
        }
    }
}
