/*
 * Loads the ads layout through AdsHandler in a Robolectric activity, where no ad server answers.
 * The tests check the offline banner, the failure logs, the page its clicks open, the hiding of
 * the banner once an ad loads, and the banner listener's forwarding.
 */
package app.ui2

import adclient.*
import adfactory.ClientFactory
import adrequest.AdRequestConfig
import ads.*
import adsupport.AdsHandler
import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.*
import com.melvinor.kamuskorea.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    // as History does: AdsView(activity).load(root)
    private fun loadAds(): View {
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_ads, null)
        AdsHandler(activity).load(root)
        // Idling runs the ad callbacks queued on the main looper before the asserts.
        shadowOf(getMainLooper()).idle()
        return root
    }

    @Test
    fun failedAdsLeaveOfflineBannerOpeningOfflinePage() {
        val root = loadAds()
        // With every ad failing, the offline banner stays visible.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.txt_offline).visibility)
        val logs = ShadowLog.getLogsForTag("#ADMOB").map { it.msg }
        for ((kind, unit) in listOf("BANNER" to R.string.adsBanner, "KOTAK" to R.string.adsBox, "NATIVE" to R.string.adsNative)) {
            // Each unit logs its kind and unit id under #ADMOB.
            assertTrue(logs.contains("ADMOB $kind No ad server for " + activity.getString(unit)))
        }
        // Both the download button and the offline text open the offline-data page.
        for (id in listOf(R.id.btn_ads_download, R.id.txt_offline)) {
            root.findViewById<View>(id).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(activity.getString(R.string.urlOfflineData), intent.dataString)
        }
    }

    @Test
    fun loadedAdsHideOfflineBanner() {
        val root = loadAds()
        // A single loaded banner is enough to hide the offline text.
        root.findViewById<BannerView>(R.id.adView).state.adListener.onAdLoaded()
        assertEquals(View.GONE, root.findViewById<View>(R.id.txt_offline).visibility)

        var builder: AdLoaderBuilder? = null
        val factory = ClientRegistry.instance.clientFactory
        // The replacement factory captures the ad loader builder; the finally restores the
        // original so later loads are unchanged.
        ClientRegistry.instance.clientFactory = object : ClientFactory() {
            override fun createAdLoaderBuilder(adUnitId: String?) = super.createAdLoaderBuilder(adUnitId).also { builder = it }
        }
        val root2 = try { loadAds() } finally { ClientRegistry.instance.clientFactory = factory }
        // the ad service answers the native request
        builder!!.nativeListener.onNativeAdLoaded(NativeAd("Hangul"))
        builder!!.adListener.onAdLoaded()
        // The native ad's text becomes the first child of ad_frame.
        assertEquals("Hangul", (root2.findViewById<FrameLayout>(R.id.ad_frame).getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, root2.findViewById<View>(R.id.txt_offline).visibility)
    }

    @Test
    fun viewListenerRecordsInfoAndForwardsEvents() {
        // The box banner is taken straight from the layout, not loaded through AdsHandler.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_ads, null).findViewById<BannerView>(R.id.adViewBox)
        val state = view.state
        val events = ArrayList<String>()
        state.adListener.onAdLoaded() // no service, no listener: dropped
        view.setAdListener(object : AdCallback() {
            override fun onAdFailedToLoad(error: AdLoadError) { events.add(error.message) }
            override fun onAdLoaded() { events.add("loaded") }
            override fun onAdClicked() { events.add("clicked") }
        })
        view.loadAd(LoadRequest(AdRequestConfig(12)))
        shadowOf(getMainLooper()).idle()
        // Loading records the unit id in the info holder even though the load fails.
        assertEquals(activity.getString(R.string.adsBox), state.infoHolder.info.adUnitId)
        // A service whose response info throws RemoteException makes the next load clear the
        // recorded info instead of failing.
        state.adService = object : AdServiceProxy("x") {
            override fun getResponseInfo(): ResponseInfoData = throw RemoteException()
        }
        state.adListener.onAdLoaded()
        assertNull(state.infoHolder.info)
        state.adListener.onAdClicked()
        // The callback sees the load failure naming the unit, then the loaded and clicked events;
        // the load before the callback was set leaves no trace.
        assertEquals(listOf("No ad server for " + state.adUnitId, "loaded", "clicked"), events)
    }
}
