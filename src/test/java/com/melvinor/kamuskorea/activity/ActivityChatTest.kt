/*
 * Runs ActivityChat against a TranslationServer whose address goes into the chatUrl preference
 * before each test. It checks the message list: typed or spoken text shows as a direction header
 * plus the text, followed by the server's reply. Replies arrive off the main thread. await
 * therefore polls its condition for up to ten seconds, draining the main looper every 5 ms, and
 * fails if it never holds.
 */
package com.melvinor.kamuskorea.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.speech.RecognizerIntent
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.ui.ChatRequestCoroutine
import server.TranslationServer

@RunWith(RobolectricTestRunner::class)
class ActivityChatTest {
    private val server = TranslationServer(0)
    private lateinit var chat: ActivityChat

    @Before fun open() {
        chat = Robolectric.buildActivity(ActivityChat::class.java).setup().get()
        chat.getSharedPreferences(chat.packageName + "_preferences", 0).edit().putString("chatUrl", server.url()).commit()
    }

    @After fun close() = server.stop()

    /**
     * Reads each child of the messages container as text; a child that is not a TextView makes the
     * cast throw.
     */
    private fun messages() = (0 until chat.binding.messages.childCount).map { (chat.binding.messages.getChildAt(it) as TextView).text.toString() }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(getMainLooper()).idle(); Thread.sleep(5) }
        assertTrue(done())
    }

    @Test fun sendShowsReplyAndScrollsInBothDirections() {
        // Thirty filler messages make the content taller than the scroll view, so scrolling to the
        // bottom must give a nonzero scrollY.
        repeat(30) { chat.showMessage("...") }
        chat.binding.input.setText("saya makan nasi")
        chat.binding.send.performClick()
        await { messages().size == 32 }
        assertEquals(listOf("Indonesia → Korea\nsaya makan nasi", "나 먹다 밥"), messages().drop(30))
        assertEquals("나 먹다 밥", chat.resultText)
        val scroll = chat.binding.scrollView
        // At the very bottom the offset equals content height minus visible height.
        await { scroll.scrollY > 0 && scroll.scrollY == scroll.getChildAt(0).height - scroll.height }

        // Toggles the direction, so the next header reads Korea → Indonesia.
        chat.binding.direction.performClick()
        chat.binding.input.setText("안녕 친구 Budi")
        chat.binding.send.performClick()
        await { messages().size == 34 }
        assertEquals(listOf("Korea → Indonesia\n안녕 친구 Budi", "halo teman Budi"), messages().drop(32))
    }

    @Test fun spokenTextIsSentAndCancelChangesNothing() {
        chat.binding.mic.performClick()
        val request = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.action)
        // A cancelled recognition leaves the input empty; with RESULT_OK only the first result is
        // used and sent.
        shadowOf(chat).receiveResult(request, Activity.RESULT_CANCELED, null)
        shadowOf(getMainLooper()).idle()
        assertEquals("", chat.inputText)
        val spoken = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("kamu minum air", "x"))
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, spoken)
        assertEquals("kamu minum air", chat.inputText)
        await { messages() == listOf("Indonesia → Korea\nkamu minum air", "너 마시다 물") }
    }

    @Test fun unreachableServerShowsNothing() {
        server.stop()
        @Suppress("UNCHECKED_CAST")
        val job = CoroutineScope(Dispatchers.IO).launch(block = ChatRequestCoroutine(chat, "halo", null) as suspend CoroutineScope.() -> Unit)
        await { job.isCompleted }
        shadowOf(getMainLooper()).idle()
        assertEquals(0, chat.binding.messages.childCount)
        assertEquals("", chat.resultText)
    }
}
