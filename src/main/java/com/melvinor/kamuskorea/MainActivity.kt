/*
 * Builds a navigation graph that starts at menu_home and maps each bottom-bar menu id to a
 * fragment or activity destination. It then wires the bar to a controller hosted in nav_host.
 * Selections reach the controller through TaggedListener, which carries it as its object with kind
 * 0.
 */
package com.melvinor.kamuskorea

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.tagged.TaggedListener
import com.melvinor.kamuskorea.activity.ActivityChat
import com.melvinor.kamuskorea.activity.ActivityTranslate
import com.melvinor.kamuskorea.fragment.FragmentHistory
import com.melvinor.kamuskorea.fragment.FragmentHome
import com.melvinor.kamuskorea.fragment.FragmentSettings
import nav.ActivityDestination
import nav.FragmentDestination
import nav.NavGraph
import nav.NavigationController
import navbar.NavigationBar

/**
 * The launcher: Home, History and Settings show in the fragment container, Translate and Chat open
 * their own screens; the bottom bar navigates between them.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set first, or nav_bar would not be found below.
        setContentView(R.layout.activity_main)
        // Each destination's id matches a bottom-bar menu item, so selecting that item maps to it.
        val graph = NavGraph(R.id.nav_graph, R.id.menu_home)
            .add(FragmentDestination(R.id.menu_home, FragmentHome::class.java))
            .add(FragmentDestination(R.id.menu_history, FragmentHistory::class.java))
            .add(FragmentDestination(R.id.menu_settings, FragmentSettings::class.java))
            .add(ActivityDestination(R.id.menu_translate, ActivityTranslate::class.java))
            .add(ActivityDestination(R.id.menu_chat, ActivityChat::class.java))
        // Fragment destinations are shown inside the nav_host container of this activity.
        val controller = NavigationController(this, R.id.nav_host, graph)
        // Kind 0 is passed as given; the listener's object is the controller.
        findViewById<NavigationBar>(R.id.nav_bar).itemSelectedListener = TaggedListener(controller, 0)
    }
}
