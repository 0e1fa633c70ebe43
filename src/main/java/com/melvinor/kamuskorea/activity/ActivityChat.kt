/*
 * Clicking send copies the input into inputText, clears the field and launches
 * ChatRequestCoroutine on the IO dispatcher. prepareMessage, prepareReversedMessage and
 * showMessage add rows aligned to the end for sent text and to the start for replies. isReversed
 * picks both the translation direction and the speech recognizer's language. The mic opens the
 * system recognizer, whose result goes to SpeechResultListener.
 */
package com.melvinor.kamuskorea.activity

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.melvinor.kamuskorea.R

import app.databinding.ActivityChatBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ui.ChatRequestCoroutine
import app.ui.ScrollToBottomListener
import app.ui.SpeechResultListener

/**
 * Chat screen: a sentence typed or spoken is translated (Indonesian to Korean, or the reverse once
 * the direction is switched) and shown with its reply in a list that keeps scrolled to the bottom.
 */
class ActivityChat : AppCompatActivity() {

    lateinit var binding: ActivityChatBinding
    @JvmField var resultText: String = ""
    /**
     * When false, chat runs Indonesian to Korean; ChatRequestCoroutine reads it from its
     * background thread.
     */
    @JvmField var isReversed: Boolean = false
    /**
     * Kept as a field so the message helpers can still show the sent text after the input box is
     * cleared.
     */
    @JvmField var inputText: String = ""

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    @Suppress("UNCHECKED_CAST")
    private val speechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SpeechResultListener(this, 0) as ActivityResultCallback<ActivityResult>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs on each layout change of the list, such as after a row is added.
        binding.messages.addOnLayoutChangeListener(ScrollToBottomListener(this, 0))
        binding.direction.setOnClickListener {
            // One click flips the direction for both typed and spoken input, and the label shows
            // the new one.
            isReversed = !isReversed
            binding.direction.setText(if (isReversed) R.string.chat_ko_id else R.string.chat_id_ko)
        }
        binding.send.setOnClickListener {
            inputText = binding.input.text.toString()
            // The text is cleared only after being copied, so the request still gets it.
            binding.input.setText("")
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(Dispatchers.IO).launch(block = ChatRequestCoroutine(this, inputText, null) as suspend CoroutineScope.() -> Unit)
        }
        binding.mic.setOnClickListener {
            speechLauncher.launch(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, if (isReversed) "ko-KR" else "id-ID")
            )
        }
    }

    /** Adds the sent text, written in Indonesian. */
    fun prepareMessage() = addMessage(getString(R.string.chat_id_ko) + "\n" + inputText, Gravity.END)

    /** Adds the sent text, written in Korean. */
    fun prepareReversedMessage() = addMessage(getString(R.string.chat_ko_id) + "\n" + inputText, Gravity.END)

    /** Adds the reply. */
    fun showMessage(text: String) = addMessage(text, Gravity.START)

    private fun addMessage(text: String, gravity: Int) {
        val message = TextView(this)
        message.text = text
        // setPadding takes raw pixels, not dp.
        message.setPadding(16, 8, 16, 8)
        // The gravity in the row's layout params aligns it within the list, so sent text and
        // replies sit on opposite sides.
        binding.messages.addView(message, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { this.gravity = gravity })
    }
}
