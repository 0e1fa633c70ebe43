/*
 * The translate button launches UpdateLoadingCoroutine on the main dispatcher with a "1" state.
 * The listen button builds a speech URL from the chatUrl preference, translationSource's code and
 * the entered text. It then prepares a MediaPlayer on that URL and hands it to PlayMediaCoroutine
 * on the main dispatcher. Any failure on the listen path is only logged, and nothing plays.
 */
package com.melvinor.kamuskorea.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.HttpUrl.Companion.toHttpUrl

import app.databinding.ActivityTranslateBinding
import app.ui.PlayMediaCoroutine
import app.ui.UpdateLoadingCoroutine

/**
 * Translate screen: shows the Latin reading of the Korean text entered, and plays its
 * pronunciation.
 */
class ActivityTranslate : AppCompatActivity() {

    /** The language the entered text is written in: `entries` is its code. */
    class TranslationSource(val entries: String)

    lateinit var binding: ActivityTranslateBinding
    /**
     * Fixed at "ko", and sent as the tl parameter of the speech request.
     */
    val translationSource = TranslationSource("ko")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranslateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // "1" shows the loading view; the reading then replaces it.
        binding.button.setOnClickListener {
            // A mutable holder the coroutine reads its state from.
            val state = Ref.ObjectRef<String>()
            state.element = "1"
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(Dispatchers.Main).launch(block = UpdateLoadingCoroutine(state, this, null) as suspend CoroutineScope.() -> Unit)
        }
        // The player is prepared off the main thread, then started on it.
        binding.listen.setOnClickListener {
            // The text is read from the view on the main thread, before the switch to IO.
            val text = binding.input.text.toString()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val url = getSharedPreferences(packageName + "_preferences", 0)
                        .getString("chatUrl", "https://translate.google.com")!!.toHttpUrl().newBuilder()
                        .addPathSegment("translate_tts")
                        .addQueryParameter("ie", "UTF-8")
                        .addQueryParameter("client", "tw-ob")
                        .addQueryParameter("tl", translationSource.entries)
                        .addQueryParameter("q", text)
                        .build()
                    // Wrapped in a holder so PlayMediaCoroutine gets the same player instance.
                    val mediaPlayer = Ref.ObjectRef<MediaPlayer>()
                    mediaPlayer.element = MediaPlayer()
                    mediaPlayer.element.setDataSource(url.toString())
                    // prepare blocks until the stream can play, which is why this runs on IO.
                    mediaPlayer.element.prepare()
                    @Suppress("UNCHECKED_CAST")
                    launch(Dispatchers.Main, block = PlayMediaCoroutine(mediaPlayer, null) as suspend CoroutineScope.() -> Unit)
                } catch (e: Exception) {
                    // Only logged; no player is started.
                    Log.e("TTS", e.toString())
                }
            }
        }
    }
}
