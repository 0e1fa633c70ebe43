// Stands in for the ads SDK's shared runnable; kind 7 generates query info on the background executor.
package shared

import ads.AdKind
import ads.AdRequestSpec
import android.content.Context
import com.google.android.gms.internal.ads.bo
import query.QueryCallback

class TaggedRunnable(
    private val context: Any?, private val format: Any?, private val request: Any?, private val callback: Any?,
    private val kind: Int, private val flags: Int
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> bo(context as Context, format as AdKind, (request as AdRequestSpec).payload, flags).n(callback as QueryCallback)
        }
    }
}
