/*
 * Checks ActivityTranslate and Translator against a TranslationServer named in the translateUrl
 * and chatUrl preferences. The button shows a loading view until a Latin reading arrives.
 * Translator maps language codes to a language and script. Listen plays speech from the server's
 * TTS path. await polls up to ten seconds, draining the main looper every 5 ms.
 */
package com.melvinor.kamuskorea.activity

import android.os.Looper.getMainLooper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import app.ui2.Translator
import server.TranslationServer

@RunWith(RobolectricTestRunner::class)
class ActivityTranslateTest {
    private val server = TranslationServer(0)
    private lateinit var activity: ActivityTranslate

    @Before fun open() {
        activity = Robolectric.buildActivity(ActivityTranslate::class.java).setup().get()
        activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit()
            .putString("translateUrl", server.url()).putString("chatUrl", server.url()).commit()
    }

    @After fun close() = server.stop()

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(getMainLooper()).idle(); Thread.sleep(5) }
        assertTrue(done())
    }

    @Test fun buttonShowsLoadingThenLatinReading() {
        activity.binding.input.setText("안녕하세요")
        activity.binding.button.performClick()
        // One idle runs the click's posted work, so the loading view is visible before the reply
        // arrives.
        shadowOf(getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.loadingView.visibility)
        await { activity.binding.loadingView.visibility == View.GONE }
        assertEquals("annyeonghaseyo", activity.binding.reading.text.toString())
    }

    @Test fun translatorPicksScriptAndFailsQuietly() {
        val picks = listOf("ko", "ja", "ar", "zh-CN", "zh-TW", "xx").map { Translator(it, activity).run { "$language/$script" } }
        // zh-CN and zh-TW become zh-Hans and zh-Hant; an unknown code such as xx keeps its name
        // and gets an empty script.
        assertEquals(listOf("ko/Kore", "ja/Jpan", "ar/Arab", "zh-Hans/Hans", "zh-Hant/Hant", "xx/"), picks)
        assertEquals("", Translator("xx", activity).transliterate("abc"))
        // An empty script gives an empty result and logs nothing under TRANSLITERATION; with the
        // server stopped the result is still empty but one line is logged under TR.
        assertTrue(ShadowLog.getLogsForTag("TRANSLITERATION").isEmpty())
        server.stop()
        assertEquals("", Translator("ko", activity).transliterate("안녕"))
        assertEquals(1, ShadowLog.getLogsForTag("TR").size)
    }

    @Test fun listenPreparesOffMainThreadAndPlays() {
        var player: ShadowMediaPlayer? = null
        var preparedOn: Thread? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        // The provider runs when the player prepares, so it records the preparing thread;
        // MediaInfo gives a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { preparedOn = Thread.currentThread(); ShadowMediaPlayer.MediaInfo(1000, 0) }
        activity.binding.input.setText("안녕")
        activity.binding.listen.performClick()
        await { player?.state == ShadowMediaPlayer.State.STARTED }
        assertNotEquals(getMainLooper().thread, preparedOn)
        // The input goes percent-encoded as UTF-8 into the q parameter, with tl=ko.
        assertEquals(DataSource.toDataSource(server.url() + "/translate_tts?ie=UTF-8&client=tw-ob&tl=ko&q=%EC%95%88%EB%85%95"), player!!.dataSource)
    }
}
