/*
 * Points the chat and translate URLs in the default shared preferences at a TranslationServer and
 * runs the startup provider. It then builds the activity named by the manifest's launch intent and
 * dumps its visible text as an indented tree.
 */
package com.melvinor.kamuskorea

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TranslationServer

/**
 * Starts the app from the manifest's launcher, with the stand-in translation server on 127.0.0.1,
 * and prints what the screen shows (README: "Start the app"). Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = TranslationServer(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("chatUrl", server.url()).putString("translateUrl", server.url()).commit()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup().get()
        // Gives background work about a second (100 rounds of 10 ms), draining the main looper
        // each round so posted results reach the screen before it is printed.
        repeat(100) { shadowOf(getMainLooper()).idle(); Thread.sleep(10) }
        println("${activity.title} (${launch.component!!.className}), stand-in server at ${server.url()}")
        print(activity.window.decorView, "")
        server.stop()
    }

    private fun print(view: View, indent: String) {
        // A hidden view is skipped with all its children; each level of nesting adds two spaces of
        // indent.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
