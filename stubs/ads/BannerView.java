// Stands in for the ads SDK's AdView (banner and box): no ad server, so every load reports a failure.
package ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adclient.AdViewState;
import adclient.ClientRegistry;

import com.melvinor.kamuskorea.R;

public class BannerView extends FrameLayout {

    public final AdViewState state;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        state = new AdViewState(a.getString(R.styleable.BannerView_adUnitId));
        a.recycle();
    }

    // Events go through the state's forwarding listener, which passes them on to this one.
    public void setAdListener(AdCallback listener) {
        synchronized (state.adListener.lock) {
            state.adListener.listener = listener;
        }
    }

    public void loadAd(LoadRequest request) {
        if (state.adService == null) {
            state.adService = ClientRegistry.instance.clientFactory.createAdService(state.adUnitId);
        }
        state.adService.loadAd(request, state.adListener);
    }
}
