/*
 * Runs app start and the settings screen under Robolectric. Registering the initialization
 * provider must build the manifest's config component; small test initializers then show
 * dependency order, caching, cycle detection and failure on unknown classes. The settings fragment
 * is attached, the main looper finishes its config fetch, and the offline, privacy, terms, share
 * and exit rows are clicked, each checked by the intent or finish it causes.
 */
package app.startup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.startup.Initializer
import androidx.startup.StartupException
import com.melvinor.kamuskorea.R
import com.melvinor.kamuskorea.fragment.FragmentSettings
import components.ComponentRoot
import config.ConfigComponent
import registry.ComponentRegistry
import remote.ConfigFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupAndSettingsTest {
    /**
     * First and Second record their creation in built so the test can see which ran and in what
     * order; Second depends on First, and Cycle lists itself.
     */
    class First : Initializer<String> {
        override fun create(context: Context) = "first".also { built.add(it) }
        override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    }
    class Second : Initializer<String> {
        override fun create(context: Context) = "second".also { built.add(it) }
        override fun dependencies(): List<Class<out Initializer<*>>> = listOf(First::class.java)
    }
    class Cycle : Initializer<String> {
        override fun create(context: Context) = "cycle"
        override fun dependencies(): List<Class<out Initializer<*>>> = listOf(Cycle::class.java)
    }
    companion object {
        /**
         * Kept in the companion because the initializers are nested classes with no link to a test
         * instance.
         */
        val built = ArrayList<String>()
    }

    private val context = RuntimeEnvironment.getApplication()

    // the system creates the manifest's providers as the app starts
    @Before
    fun startApp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun appStartBuildsTheListedComponentOnceWithDependenciesFirst() {
        val initializer = AppInitializer.getInstance(context)
        // Setting up the provider has already filled initialized with the config component, which
        // is the ComponentRoot singleton.
        val root = initializer.initialized[ConfigInitializer::class.java]
        assertSame(ComponentRoot.getInstance(), root)
        // Asking again returns the cached instance instead of building it a second time.
        assertSame(root, initializer.initializeComponent(ConfigInitializer::class.java, HashSet<Any>()))

        // Only metadata entries whose value equals the androidx_startup string are read; the key
        // names the initializer class, and Second's dependency makes First run before it.
        initializer.initializeFromMetadata(Bundle().apply { putString(Second::class.java.name, context.getString(R.string.androidx_startup)) })
        // A null bundle does nothing, so built still holds one entry for each.
        initializer.initializeFromMetadata(null)
        assertEquals(listOf("first", "second"), built)
        // A class that lists itself as a dependency surfaces as a StartupException caused by
        // IllegalStateException.
        val cycle = assertThrows(StartupException::class.java) { initializer.initializeComponent(Cycle::class.java, HashSet<Any>()) }
        assertTrue(cycle.cause is IllegalStateException)
        // A class name that does not load fails the same way.
        assertThrows(StartupException::class.java) {
            initializer.initializeFromMetadata(Bundle().apply { putString("app.startup.Missing", context.getString(R.string.androidx_startup)) })
        }
    }

    @Test
    fun settingsBindsOpensItsPagesAndSyncs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FragmentSettings()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs the queued work that marks the fragment synced.
        shadowOf(getMainLooper()).idle()
        assertTrue(fragment.isSynced)
        val fetcher = (ComponentRoot.getInstance().get(ComponentRegistry::class.java) as ComponentRegistry).providers[ConfigComponent::class.java]!!.get() as ConfigFetcher
        assertEquals(setOf("ads_enabled", "rate_dialog_interval", "offline_data_version"), fetcher.fetch().result.keys)
        assertEquals("2.45.2022-11 K", fragment.rootview.subOfflineData.text.toString())
        val pages = mapOf(fragment.rootview.relSettingsOffline to R.string.urlOfflineData,
            fragment.rootview.rlSettingsPrivasi to R.string.urlPrivacy, fragment.rootview.rlSettingsTerm to R.string.urlTerms)
        for ((row, url) in pages) {
            row.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(activity.getString(url), intent.dataString)
        }
        fragment.rootview.relSettingsShare.performClick()
        // The started activity is a chooser, so the share intent is read from its EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.melvinor.kamuskorea", share.getStringExtra(Intent.EXTRA_TEXT))
        fragment.rootview.rlSettingsExit.performClick()
        assertTrue(activity.isFinishing)

        // a layout that lacks one of the views fails, naming it
        val lacking = object : LayoutInflater(activity) {
            // cloneInContext is abstract in LayoutInflater; returning this keeps any clone
            // inflating the substitute layout.
            override fun cloneInContext(newContext: Context?) = this
            override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View =
                LayoutInflater.from(activity).inflate(R.layout.fragment_history, root, attachToRoot)
        }
        // The history layout lacks the settings views, so binding stops at the first missing one,
        // card_about, with a NullPointerException naming its full resource name.
        val missing = assertThrows(NullPointerException::class.java) { FragmentSettings().onCreateView(lacking, null, null) }
        assertEquals("Missing required view with ID: com.melvinor.kamuskorea:id/card_about", missing.message)
    }
}
