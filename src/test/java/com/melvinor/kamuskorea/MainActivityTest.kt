/*
 * Starts the app as the system would and checks the bottom NavigationBar. Fragment items swap the
 * fragment in nav_host, and activity items start another screen with the default nav animations.
 * An item outside the nav graph is ignored, and window insets pad the bar. start runs before each
 * test and fills activity and bar. tap clicks an item and advances the main looper's clock one
 * second, so transactions and delayed work have finished before shown reads the current fragment.
 */
package com.melvinor.kamuskorea

import android.os.Looper.getMainLooper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.startup.InitializationProvider
import com.melvinor.kamuskorea.activity.ActivityChat
import com.melvinor.kamuskorea.activity.ActivityTranslate
import com.melvinor.kamuskorea.fragment.FragmentHistory
import com.melvinor.kamuskorea.fragment.FragmentHome
import com.melvinor.kamuskorea.fragment.FragmentSettings
import navbar.NavigationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var bar: NavigationBar

    // as the system starts the app: its providers, then the manifest's launcher activity
    @Before
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<AppCompatActivity>
        activity = Robolectric.buildActivity(launcher, launch).setup().get()
        bar = activity.findViewById(R.id.nav_bar)
    }

    private fun tap(id: Int) {
        bar.findViewById<View>(id).performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.javaClass

    @Test
    fun opensOnHomeAndTheBarSwitchesScreens() {
        assertEquals(FragmentHome::class.java, shown())
        for ((item, fragment) in listOf(R.id.menu_history to FragmentHistory::class.java, R.id.menu_settings to FragmentSettings::class.java)) {
            tap(item)
            assertEquals(fragment, shown())
            assertEquals(item, bar.selectedItemId)
            // -1 means no pending transition was set, so switching fragments uses no activity
            // animation.
            assertEquals(-1, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        }
        for ((item, screen) in listOf(R.id.menu_translate to ActivityTranslate::class.java, R.id.menu_chat to ActivityChat::class.java)) {
            tap(item)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(R.anim.nav_default_enter_anim, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
            assertEquals(R.anim.nav_default_exit_anim, shadowOf(activity).pendingTransitionExitAnimationResourceId)
            // Starting an activity leaves the bar and the fragment as they were, still on Settings
            // from the first loop.
            assertEquals(FragmentSettings::class.java, shown())
            assertEquals(R.id.menu_settings, bar.selectedItemId)
        }
    }

    @Test
    fun anItemOutsideTheGraphIsLoggedAndChangesNothing() {
        // R.id.list is no destination in the nav graph, so tapping the added item takes
        // NavigationUI's ignoring path.
        bar.menu.removeItem(R.id.menu_chat)
        bar.menu.add(0, R.id.list, 0, "list")
        tap(R.id.list)
        // single fails on zero or several lines, so exactly one NavigationUI log line is required.
        assertTrue(ShadowLog.getLogsForTag("NavigationUI").single().msg.startsWith("Ignoring onNavDestinationSelected for MenuItem"))
        assertEquals(FragmentHome::class.java, shown())
        assertEquals(R.id.menu_home, bar.selectedItemId)
    }

    @Test
    fun theBarIsPaddedByTheInsetsInBothDirections() {
        // Insets are left 10, right 20 and bottom 30. In left-to-right layout start is left, so
        // start grows by 10 and end by 20; in right-to-left they swap. The second dispatch is
        // measured from the original paddings, so the bar must not stack insets on top of the
        // first.
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(10, 0, 20, 30)).build()
        val start = bar.paddingStart
        val end = bar.paddingEnd
        val bottom = bar.paddingBottom
        ViewCompat.dispatchApplyWindowInsets(bar, insets)
        assertEquals(listOf(start + 10, end + 20, bottom + 30), listOf(bar.paddingStart, bar.paddingEnd, bar.paddingBottom))
        bar.layoutDirection = View.LAYOUT_DIRECTION_RTL
        ViewCompat.dispatchApplyWindowInsets(bar, insets)
        assertEquals(listOf(start + 20, end + 10, bottom + 30), listOf(bar.paddingStart, bar.paddingEnd, bar.paddingBottom))
    }
}
