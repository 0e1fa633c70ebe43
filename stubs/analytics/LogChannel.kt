// Stands in for an analytics log channel: one android.util.Log priority and tag, the args after the message.
package analytics

import android.util.Log

class LogChannel(private val priority: Int, private val tag: String) {
    fun log(message: String?) = print(message)
    fun log(arg: Any?, message: String?) = print("$message: $arg")
    fun log(arg: Any?, message: String?, arg2: Any?) = print("$message: $arg, $arg2")
    fun log(arg: Any?, message: String?, arg2: Any?, arg3: Any?) = print("$message: $arg, $arg2, $arg3")

    private fun print(text: String?) {
        Log.println(priority, tag, text.toString())
    }
}
