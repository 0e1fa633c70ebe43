/*
 * Native ad callback that logs failures and, on a successful load, hides the given layout.
 */
package app.ui2;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import ads.AdCallback;
import ads.AdLoadError;

public final class NativeAdListener extends AdCallback {

    public final RelativeLayout layout;

    public NativeAdListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError k) {
        Log.d("#ADMOB", "ADMOB NATIVE " + k.message);
    }

    @Override
    public final void onAdLoaded() {
        Log.d("#ADMOB", "ADMOB NATIVE LOADED");
        // GONE takes the layout out of layout passes, not just out of sight.
        layout.setVisibility(View.GONE);
    }
}
