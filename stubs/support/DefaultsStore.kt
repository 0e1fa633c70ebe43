// Stands in for the remote-config client's defaults: the context to read them from, and the map they land in.
package support

import android.content.Context

class DefaultsStore(@JvmField val context: Context) {
    @JvmField val defaults: MutableMap<String, String> = HashMap()
}
