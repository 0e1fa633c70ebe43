// Stands in for the ads SDK's shared runnable; kind 7 generates query info on the background executor.
package shared

import ads.AdKind
import ads.AdRequestSpec
import android.content.Context
import com.google.android.gms.internal.ads.bo
import query.QueryCallback

class TaggedRunnable(
    private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?,
    private val kind: Int, private val flags: Int
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> bo(a as Context, b as AdKind, (c as AdRequestSpec).payload, flags).n(d as QueryCallback)
        }
    }
}
