// Stands in for the analytics service runtime: its preferences, config, logger and worker check.
package analytics

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class ServiceRuntime(context: Context, worker: Thread, private val restricted: Boolean) {
    val preferences = Preferences(context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE))
    val config = Config(context.getSharedPreferences("measurement.config", Context.MODE_PRIVATE))
    val logger = Logger(this)
    val scheduler = Scheduler(worker)

    fun isRestricted() = restricted

    class Preferences(preferences: SharedPreferences) {
        val storedAt = LongPref(preferences, "screen_params_time")
        val storedParams = StringPref(preferences, "screen_params")
    }

    class LongPref(private val preferences: SharedPreferences, private val key: String) {
        fun get() = preferences.getLong(key, 0L)
        fun set(value: Long) = preferences.edit().putLong(key, value).apply()
    }

    class StringPref(private val preferences: SharedPreferences, private val key: String) {
        fun set(value: String?) = preferences.edit().putString(key, value).apply()
    }

    // A flag's value: what the config holds for it, else its default.
    class Config(private val values: SharedPreferences) {
        /**
         * appId is ignored in this stub, so a flag has one value for every app, unlike the
         * analytics service, which looks the flag up in that app's config.
         */
        fun getLong(appId: String?, flag: ConfigFlags) = values.getLong(flag.name, flag.defaultValue)
    }

    class Logger(runtime: ServiceRuntime) : RuntimeHolder(runtime) {
        val verboseLog = LogChannel(Log.VERBOSE, "FA-SVC")
        val debugLog = LogChannel(Log.DEBUG, "FA-SVC")
        val infoLog = LogChannel(Log.INFO, "FA-SVC")
        val warnLog = LogChannel(Log.WARN, "FA-SVC")
        val warnAppLog = LogChannel(Log.WARN, "FA")
        val warnSpamLog = LogChannel(Log.WARN, "FA-SPAM")
        val errorLog = LogChannel(Log.ERROR, "FA-SVC")
        val errorAppLog = LogChannel(Log.ERROR, "FA")
        val errorSpamLog = LogChannel(Log.ERROR, "FA-SPAM")
    }

    class Scheduler(private val worker: Thread) {
        fun ensureOnWorker() {
            if (Thread.currentThread() != worker) {
                throw IllegalStateException("Call expected from worker thread")
            }
        }
    }

    companion object {
        fun checkComponent(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }

        fun checkInitialized(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not initialized")
            }
        }
    }
}
