/*
 * Click listener that forwards to the AdsHandler's offline-ad click handler.
 */
package app.ui2;

import android.view.View;

import adsupport.AdsHandler;

public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final AdsHandler owner;

    public ViewClickListener(AdsHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every kind, including the default, calls the same method, so the kind passed in does not
        // change what a click does; BannerAdListener passes 2 and 3.
        switch (kind) {
            case 0: {
                owner.handleOfflineAdClick();
                break;
            }
            case 1: {
                owner.handleOfflineAdClick();
                break;
            }
            case 2: {
                owner.handleOfflineAdClick();
                break;
            }
            default: {
                owner.handleOfflineAdClick();
                break;
            }
        }
    }
}
