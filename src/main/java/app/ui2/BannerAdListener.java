/*
 * Ad event callback with two modes chosen by kind, in which the meaning of the three object fields
 * depends on the constructor used. In kind 0 it serves a banner: a load failure wires the offline
 * layout's clicks to the AdsHandler and loads a native ad into ad_frame in the banner's place, and
 * a successful load hides the offline banner. In kind 1 it stands in front of an AdViewState: load
 * and failure first refresh the stored response info from the ad service, and then every event is
 * passed on to the delegate if one is set.
 */
package app.ui2;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderCall;
import adclient.AdServiceProxy;
import adclient.AdViewState;
import adclient.ClientRegistry;
import adclient.NoOpAdLoader;
import adclient.NoOpLoaderDelegate;
import adclient.ResponseInfoData;
import adfactory.ClientFactory;
import adlog.AdLogger;
import adrequest.AdRequestConfig;
import ads.AdCallback;
import ads.AdLoadError;
import ads.LoadRequest;
import ads.NativeAdLoader;
import adsupport.AdsHandler;
import adsupport.NativeAdHandler;

import com.melvinor.kamuskorea.R;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.gl;

public final class BannerAdListener extends AdCallback {

    /**
     * Kind 0: the offline banner layout that is hidden on load. Kind 1: a private monitor object.
     */
    public final Object lock;
    /**
     * Kind 0: the root view searched for the offline layout and the ad frame. Kind 1: the
     * AdViewState.
     */
    public final Object source;
    /**
     * Kind 0: the AdsHandler. Kind 1: the delegate AdCallback, which the kind 1 constructor leaves
     * null, so events are dropped until it is assigned.
     */
    public Object listener;
    public final int kind;

    public BannerAdListener(RelativeLayout adsOfflineBanner, AdsHandler handleAds, View view) {
        kind = 0;
        this.lock = adsOfflineBanner;
        this.listener = handleAds;
        this.source = view;
    }

    // kind 1 forwards every event to the listener held in 'listener', guarded by 'lock'
    public BannerAdListener(AdViewState adViewState) {
        kind = 1;
        this.source = adViewState;
        lock = new Object();
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError k) {
        switch (kind) {
            case 0: {
                Log.d("#ADMOB", "ADMOB BANNER " + k.message);
                AdsHandler handler = (AdsHandler) this.listener;
                View view = (View) this.source;
                RelativeLayout offlineLayout = (RelativeLayout) view.findViewById(R.id.txt_offline);
                ((Button) offlineLayout.findViewById(R.id.btn_ads_download)).setOnClickListener(new ViewClickListener(handler, 2));
                // Both the download button and the whole layout end in handleOfflineAdClick, since
                // every ViewClickListener kind calls it.
                offlineLayout.setOnClickListener(new ViewClickListener(handler, 3));
                FrameLayout adFrame = (FrameLayout) view.findViewById(R.id.ad_frame);
                Context context = handler.activity;
                String adUnitId = context.getString(R.string.adsNative);
                ClientFactory factory = ClientRegistry.instance.clientFactory;
                gl adapter = new gl();
                // The native loader is built for the adsNative unit id, using the handler's
                // activity as context.
                AdLoaderBuilder builder = (AdLoaderBuilder) new AdLoaderCall(factory, context, adUnitId, adapter).create(context, false);
                NativeAdHandler nativeAdCallback = new NativeAdHandler(handler, 9, adFrame);
                // Each builder call has its own try, so a RemoteException on one is logged and the
                // rest of the setup still runs.
                try {
                    builder.addNativeAdListener(new ei(nativeAdCallback, 1));
                } catch (RemoteException e) {
                    AdLogger.logWarning("Failed to add google native ad listener", e);
                }
                // Hides the offline layout once the native ad loads.
                NativeAdListener nativeListener = new NativeAdListener(offlineLayout);
                try {
                    builder.setAdListener(new AdListenerWrapper(nativeListener));
                } catch (RemoteException e) {
                    AdLogger.logWarning("Failed to set AdListener.", e);
                }
                NativeAdLoader loader;
                // If build() fails, the loader wraps a NoOpAdLoader instead, so the load call
                // below still has an object to run on.
                try {
                    loader = new NativeAdLoader(context, builder.build());
                } catch (RemoteException e) {
                    AdLogger.logError("Failed to build AdLoader.", e);
                    NoOpLoaderDelegate delegate = new NoOpLoaderDelegate();
                    loader = new NativeAdLoader(context, new NoOpAdLoader(delegate));
                }
                AdRequestConfig config = new AdRequestConfig(12);
                loader.load(new LoadRequest(config));
                break;
            }
            case 1: {
                AdViewState adView = (AdViewState) this.source;
                AdServiceProxy service = adView.adService;
                // Stays null when there is no service or the remote call fails, and null is then
                // stored as the info.
                ResponseInfoData info = null;
                if (service != null) {
                    try {
                        info = service.getResponseInfo();
                    } catch (RemoteException e) {
                        AdLogger.logFailure("#007 Could not call remote method.", e);
                    }
                }
                adView.infoHolder.setInfo(info);
                // The delegate is read and called while holding lock, and a null delegate turns
                // the event into a no-op.
                synchronized (this.lock) {
                    AdCallback delegate = (AdCallback) this.listener;
                    if (delegate != null) {
                        delegate.onAdFailedToLoad(k);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            // Kind 0 does nothing on close, impression, open or click.
            case 0: {
                return;
            }
            case 1: {
                // Forwarding only; close, impression, open and click do not refresh the response
                // info.
                synchronized (this.lock) {
                    AdCallback delegate = (AdCallback) this.listener;
                    if (delegate != null) {
                        delegate.onAdClosed();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                synchronized (this.lock) {
                    AdCallback delegate = (AdCallback) this.listener;
                    if (delegate != null) {
                        delegate.onAdImpression();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                Log.d("#ADMOB", "ADMOB BANNER LOADED");
                ((RelativeLayout) lock).setVisibility(View.GONE);
                break;
            }
            case 1: {
                AdViewState adView = (AdViewState) this.source;
                AdServiceProxy service = adView.adService;
                ResponseInfoData info = null;
                if (service != null) {
                    try {
                        info = service.getResponseInfo();
                    } catch (RemoteException e) {
                        AdLogger.logFailure("#007 Could not call remote method.", e);
                    }
                }
                // The same response-info refresh as on failure, done before the delegate hears of
                // the load.
                adView.infoHolder.setInfo(info);
                synchronized (this.lock) {
                    AdCallback delegate = (AdCallback) this.listener;
                    if (delegate != null) {
                        delegate.onAdLoaded();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                synchronized (this.lock) {
                    AdCallback delegate = (AdCallback) this.listener;
                    if (delegate != null) {
                        delegate.onAdOpened();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                synchronized (this.lock) {
                    AdCallback delegate = (AdCallback) this.listener;
                    if (delegate != null) {
                        delegate.onAdClicked();
                    }
                }
                break;
            }
        }
    }
}
