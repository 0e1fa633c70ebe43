package adsupport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import adrequest.AdRequestConfig
import ads.BannerView
import ads.LoadRequest
import app.ui2.BannerAdListener
import app.ui2.InterstitialAdListener
import com.melvinor.kamuskorea.R

class AdsHandler(@JvmField val activity: Activity) {

    /**
     * Loads the banner and the box ad of the ad area (layout_ads) inside root. The offline banner
     * stays shown until an ad loads in its place.
     */
    fun load(root: View) {
        val offline = root.findViewById<RelativeLayout>(R.id.txt_offline)
        val banner = root.findViewById<BannerView>(R.id.adView)
        banner.setAdListener(BannerAdListener(offline, this, root))
        banner.loadAd(LoadRequest(AdRequestConfig(12)))

        val box = root.findViewById<BannerView>(R.id.adViewBox)
        box.setAdListener(InterstitialAdListener())
        box.loadAd(LoadRequest(AdRequestConfig(12)))
    }

    // opens the page of the offline data
    fun handleOfflineAdClick() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.urlOfflineData))))
    }
}
